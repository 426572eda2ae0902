package com.brameren.luedu.ui

import android.app.AlertDialog
import android.content.DialogInterface
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.data.db.dao.AppDao
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.domain.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** J8 and J12: the bottom bar's gates and the question-database update, from the start. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val app = AppRobot()

    private fun latestDialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    private fun dialogShowing(message: String) =
        latestDialog()?.let { it.isShowing && org.robolectric.Shadows.shadowOf(it).message?.toString() == message } == true

    /** Logs in as the seeded account and skips the upgrade, landing on the Dashboard. */
    private fun loginToDashboard() {
        app.logIn("ucenik", "lozinka123")
        app.waitForScreen("UpgradeAccountFragment")
        app.click(R.id.skipBtn)
        app.waitForScreen("GameFragment")
    }

    @Test
    fun aGuestIsSentToLoginForQuizzes() {
        get<SessionRepository>(SessionRepository::class.java).update(GuestSession("guest-1"))
        app.launch().waitForScreen("GameFragment")
        app.click(R.id.quiz_graph)
        app.waitForScreen("LoginFragment")
    }

    @Test
    fun aUserWhoIsNotAStudentIsSentToTheUpgradeForTests() {
        loginToDashboard()
        latestDialog()?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        app.click(R.id.quiz_graph)
        app.waitForScreen("QuizListFragment")
        app.click(R.id.test_graph)
        app.waitForScreen("UpgradeAccountFragment")
    }

    @Test
    fun theDashboardOffersTheNewerDatabaseAndTheUpdateImportsIt() {
        loginToDashboard()
        app.waitFor("the update dialog") { dialogShowing("Доступна је нова база питања. Преузети је сада?") }
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitForScreen("UpdateFragment")
        app.waitForScreen("GameFragment")
        assertEquals(19, get<QuestionsDao>(QuestionsDao::class.java).findAll().size)
        assertEquals(2, get<AppDao>(AppDao::class.java).currentDatabaseVersion().questionVersion)

        // Forced from the profile, the same version is now up to date.
        app.click(R.id.profile_graph)
        app.waitFor("the database row") { "Провери базу питања" in app.visibleTexts() }
        app.click(R.id.profileItem, "Провери базу питања")
        app.waitFor("the up-to-date message") { dialogShowing("База питања је ажурна.") }
    }
}
