/*
 * Drives the account screens through AppRobot, from the welcome pages to login, registration,
 * activation, password recovery, upgrade, profile editing and logout. Screens are reached by
 * clicking view ids and typing into fields, and each step waits for a fragment's simple class name
 * or for a visible text. The outcomes are checked in the session read from Koin and in the
 * replacement server's own state (accounts, activation tokens, port). This is how the tests
 * confirm what was actually sent or stored.
 */
package com.brameren.luedu.ui

import android.widget.TextView
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.data.models.AuthenticatedSession
import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.domain.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * A getter, so each check reads the session currently held by the repository.
     */
    private val session get() = get<SessionRepository>(SessionRepository::class.java).session

    @Test
    fun playAsGuestOpensTheDashboardWithAGuestSession() {
        // Welcome page 0's action button starts a guest game, and page 1's button (used in
        // register) opens registration.
        app.welcomePage(0)
        app.click(R.id.actionBtn)
        app.waitForScreen("GameFragment")
        assertTrue(session is GuestSession)
    }

    @Test
    fun loginStoresTheSessionAndOffersTheUpgrade() {
        // Logging in lands on the upgrade offer, not the dashboard.
        app.logIn("ucenik", "lozinka123")
        app.waitForScreen("UpgradeAccountFragment")
        assertTrue(session is AuthenticatedSession)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        app.logIn("ucenik@example.com", "wrong-password")
        // The app shows its own text for the failed login and stays on the login screen.
        app.waitFor("the error") { app.visibleTexts().contains("Погрешно корисничко име, е-пошта или лозинка.") }
        assertEquals("LoginFragment", app.currentScreen()?.javaClass?.simpleName)
    }

    /**
     * Fills the whole form and ticks the terms box before submitting, because submit stays
     * disabled until that box is checked.
     */
    private fun register(username: String, email: String) {
        app.welcomePage(1)
        app.click(R.id.actionBtn)
        app.waitForScreen("RegisterFragment")
        app.type(R.id.usernameInput, username)
        app.type(R.id.emailInput, email)
        app.type(R.id.passwordInput, "tajna123")
        app.click(R.id.termsCheck)
        app.click(R.id.submitBtn)
    }

    @Test
    fun registerVerifyActivateAndLogIn() {
        register("novi", "novi@example.com")
        app.waitForScreen("VerifyFragment")
        // The resend is tried while still unverified, and its confirmation text is awaited.
        app.click(R.id.resendBtn)
        app.waitFor("the resend message") { app.visibleTexts().contains("Линк за активацију је поново послат.") }
        // The server would e-mail the link; opening it activates the account.
        app.server.activationTokens.keys.toList().forEach { token ->
            java.net.URL("http://127.0.0.1:${app.server.port}/auth/activate/$token").readText()
        }
        // Logging in with the new credentials reaches the upgrade screen only if the activation
        // above took effect.
        app.click(R.id.loginBtn)
        app.waitForScreen("LoginFragment")
        app.type(R.id.usernameInput, "novi")
        app.type(R.id.passwordInput, "tajna123")
        app.click(R.id.submitBtn)
        app.waitForScreen("UpgradeAccountFragment")
    }

    @Test
    fun anInvalidFieldShowsItsErrorAndNothingIsSent() {
        // An address without the e-mail form makes the field show its error.
        register("novi", "not-an-e-mail")
        app.waitFor("the field error") {
            app.find<com.google.android.material.textfield.TextInputLayout>(R.id.emailInputLayout).error == "Проверите ово поље."
        }
        // No account named "novi" exists on the server, so the form was never submitted.
        assertTrue(app.server.accounts.none { it["username"] == "novi" })
    }

    @Test
    fun lostPasswordForAKnownAndAnUnknownAddress() {
        // Wrong credentials keep the login screen open, and that screen holds the forgot-password
        // button.
        app.logIn("x", "y")
        app.click(R.id.forgotPasswordBtn)
        app.waitForScreen("LostPasswordFragment")
        // The unknown address gets an error, and then the known one on the same screen gets the
        // sent message.
        app.type(R.id.emailInput, "nobody@example.com")
        app.click(R.id.submitBtn)
        app.waitFor("the error") { app.visibleTexts().contains("Не постоји налог са овом адресом е-поште.") }
        app.type(R.id.emailInput, "ucenik@example.com")
        app.click(R.id.submitBtn)
        app.waitFor("the sent message") { app.visibleTexts().contains("Послали смо вам упутство за нову лозинку.") }
    }

    @Test
    fun upgradeWithASchoolCodeThenProfileEditAndLogout() {
        app.logIn("ucenik", "lozinka123")
        app.waitForScreen("UpgradeAccountFragment")
        // A wrong school code shows its error, and the screen then accepts the valid code.
        app.type(R.id.personalCodeInput, "WRONG")
        app.click(R.id.submitBtn)
        app.waitFor("the code error") { app.visibleTexts().contains("Школски код није исправан.") }
        app.type(R.id.personalCodeInput, "SKOLA-3A")
        app.click(R.id.submitBtn)
        app.waitForScreen("UpgradeCompleteFragment")
        app.waitFor("the student's data") { listOf("Ana Petrović", "ОШ Вук Караџић", "3-1").all { it in app.visibleTexts() } }
        app.click(R.id.startBtn)
        app.waitForScreen("GameFragment")

        app.click(R.id.profile_graph)
        app.waitFor("the user view") { listOf("Ana Petrović", "ОШ Вук Караџић").all { it in app.visibleTexts() } }
        app.click(R.id.editProfileBtn)
        app.waitForScreen("EditProfileFragment")
        // Typing waits until the form shows the stored first name, so the loaded data does not
        // replace the typed text.
        app.waitFor("the loaded form") { app.find<android.widget.TextView>(R.id.firstNameInput).text.toString() == "Ana" }
        app.type(R.id.firstNameInput, "Anica")
        app.click(R.id.submitBtn)
        app.waitFor("the saved message") { app.visibleTexts().contains("Измене су сачуване.") }
        // The edit has to reach the server's stored account, not just the screen.
        assertEquals("Anica", app.server.accounts.first { it["username"] == "ucenik" }["firstName"])

        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Back on the profile, the shown name joins the new first name with the surname.
        app.waitFor("the new name") { "Anica Petrović" in app.visibleTexts() }
        app.waitFor("the logout row") { "Одјави се" in app.visibleTexts() }
        // Picks the profileItem row whose text is the logout label.
        app.click(R.id.profileItem, "Одјави се")
        // find fails when the view is absent, so runCatching turns that into a yes or no for the
        // guest view's login button.
        app.waitFor("the guest view") { runCatching { app.find<android.view.View>(R.id.loginBtn) }.isSuccess }
        assertTrue(session is GuestSession)
    }

    @Test
    fun theTermsLinkOpensItsPageAndSubmitWaitsForTheBox() {
        app.welcomePage(1)
        app.click(R.id.actionBtn)
        app.waitForScreen("RegisterFragment")
        assertFalse(app.find<android.view.View>(R.id.submitBtn).isEnabled)
        app.click(R.id.termsCheck)
        assertTrue(app.find<android.view.View>(R.id.submitBtn).isEnabled)
        // The first ClickableSpan in the terms text is clicked on the main thread through
        // onActivity, as a tap on the link would do.
        app.onActivity {
            val terms = app.find<TextView>(R.id.termsInfo)
            (terms.text as android.text.Spanned).getSpans(0, terms.text.length, android.text.style.ClickableSpan::class.java).first().onClick(terms)
        }
        app.waitForScreen("PagesFragment")
        assertTrue(app.visibleTexts().any { it.startsWith("Услови коришћења") })
    }
}
