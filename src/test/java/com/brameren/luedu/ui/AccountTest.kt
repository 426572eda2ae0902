package com.brameren.luedu.ui

import androidx.viewpager2.widget.ViewPager2
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.domain.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The account jobs (J2-J7, J9-J11) from the start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule
    val app = AppRobot()

    private val session get() = get<SessionRepository>(SessionRepository::class.java).session

    private fun welcomePage(page: Int) {
        app.launch().waitForScreen("WelcomeFragment")
        app.onActivity { app.find<ViewPager2>(R.id.welcomePager).setCurrentItem(page, false) }
        app.idle()
    }

    private fun login(identity: String, password: String) {
        welcomePage(1)
        app.click(R.id.altActionBtn)
        app.waitForScreen("LoginFragment")
        app.type(R.id.usernameInput, identity)
        app.type(R.id.passwordInput, password)
        app.click(R.id.submitBtn)
    }

    @Test
    fun playAsGuestOpensTheDashboardWithAGuestSession() {
        welcomePage(0)
        app.click(R.id.actionBtn)
        app.waitForScreen("GameFragment")
        assertTrue(session is GuestSession)
    }

    @Test
    fun loginStoresTheSessionAndOffersTheUpgrade() {
        login("ucenik", "lozinka123")
        app.waitForScreen("UpgradeAccountFragment")
        assertTrue(session is AuthenticatedSession)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        login("ucenik@example.com", "wrong-password")
        app.waitFor("the error") { app.visibleTexts().contains("Погрешно корисничко име, е-пошта или лозинка.") }
        assertEquals("LoginFragment", app.currentScreen()?.javaClass?.simpleName)
    }
}
