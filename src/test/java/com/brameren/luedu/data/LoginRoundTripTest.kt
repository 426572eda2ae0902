package com.brameren.luedu.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brameren.luedu.core.coreModule
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.data.models.UninitializedSession
import com.brameren.luedu.domain.domainModule
import com.brameren.luedu.domain.entity.error.AuthenticationException
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.domain.usecase.auth.LoginUser
import com.brameren.luedu.stubserver.StubServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's own AuthDataProvider and LoginUser against the replacement server in stubs/. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRoundTripTest {

    private val server = StubServer().start()

    @Before
    fun setUp() {
        System.setProperty("luedu.api.url", "http://127.0.0.1:${server.port}/")
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        startKoin { androidContext(app); modules(listOf(coreModule) + dataModules + domainModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("luedu.api.url")
    }

    private val login get() = get<LoginUser>(LoginUser::class.java)
    private val sessions get() = get<SessionRepository>(SessionRepository::class.java)
    private val users get() = get<UserRepository>(UserRepository::class.java)

    @Test
    fun theRightPasswordStoresTheSessionAndTheUser() {
        assertTrue(login("ucenik@example.com", "lozinka123").blockingGet().isSuccess)
        assertTrue(sessions.session is AuthenticatedSession)
        assertEquals("ucenik", users.user?.username)
        // The stored token opens the routes that need a session.
        assertEquals("ucenik", users.loadCurrentUser().blockingGet().getOrThrow().username)
    }

    @Test
    fun aWrongPasswordReachesTheAppAsItsException() {
        val error = login("ucenik", "wrong").blockingGet().exceptionOrNull()
        assertTrue(error is AuthenticationException.UnauthorizedException)
        assertEquals("Погрешно корисничко име, е-пошта или лозинка.", error?.message)
        assertTrue(sessions.session !is AuthenticatedSession && sessions.session != UninitializedSession)
        assertEquals(null, users.user)
    }
}
