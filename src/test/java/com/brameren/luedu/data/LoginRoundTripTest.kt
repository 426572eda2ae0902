/*
 * Runs the app's LoginUser use case against the replacement server, then checks what it left in
 * the session and user repositories. The AppRobot rule wraps each test, and the use case and both
 * repositories are fetched from Koin through getters. A right password must store an authenticated
 * session and the user, and the stored token must then work for loading the current user. A wrong
 * password must surface as the app's UnauthorizedException and store no user.
 */
package com.brameren.luedu.data

import com.brameren.luedu.AppRobot
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.data.models.UninitializedSession
import com.brameren.luedu.domain.entity.error.AuthenticationException
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.domain.usecase.auth.LoginUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The app's own AuthDataProvider and LoginUser against the replacement server in stubs/. */
@RunWith(RobolectricTestRunner::class)
class LoginRoundTripTest {

    @get:Rule
    val app = AppRobot()

    /**
     * A getter resolves on each read, not when the test object is built, and JUnit builds that
     * object before the rule runs.
     */
    private val login get() = get<LoginUser>(LoginUser::class.java)
    private val sessions get() = get<SessionRepository>(SessionRepository::class.java)
    private val users get() = get<UserRepository>(UserRepository::class.java)

    @Test
    fun theRightPasswordStoresTheSessionAndTheUser() {
        // LoginUser is invoked as a function, and blockingGet waits for its Result.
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
        // After a failed login the session is neither authenticated nor UninitializedSession, so
        // some other session state has been stored.
        assertTrue(sessions.session !is AuthenticatedSession && sessions.session != UninitializedSession)
        assertEquals(null, users.user)
    }
}
