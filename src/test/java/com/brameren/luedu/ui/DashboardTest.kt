/*
 * Checks the dashboard's bottom-bar gates and the question-database update flow, starting each
 * test through AppRobot as a guest or as a logged-in user. Before logging in, some tests change
 * the replacement server's seed map, adding rows or raising table versions. The dashboard then
 * offers a newer database in a dialog, found through Robolectric's latest AlertDialog. Accepting
 * opens the update screen, whose view model state is read when it ends in an error. Results are
 * checked in the versions stored by AppDao and the question count.
 */
package com.brameren.luedu.ui

import android.app.AlertDialog
import android.content.DialogInterface
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.data.db.dao.AppDao
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.ui.game.GameFragment
import com.brameren.luedu.ui.update.UpdateFragment
import com.brameren.luedu.ui.update.UpdateState
import com.brameren.luedu.ui.update.UpdateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** J8 and J12: the bottom bar's gates and the question-database update, from the start. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val app = AppRobot()

    private fun latestDialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Is true only while the latest dialog is showing with exactly this message, and == true turns
     * a missing dialog into false.
     */
    private fun dialogShowing(message: String) =
        latestDialog()?.let { it.isShowing && org.robolectric.Shadows.shadowOf(it).message?.toString() == message } == true

    private fun storedVersion() = get<AppDao>(AppDao::class.java).currentDatabaseVersion()

    /**
     * The seed holds each table as a mutable list of row maps, so rows can be added before login,
     * with the cast left unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun seedRows(table: String) = app.server.seed[table] as MutableList<Map<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    private fun serverVersion() = app.server.seed["version"] as MutableMap<String, Any?>

    private fun acceptUpdateOffer() {
        app.waitFor("the update dialog") { dialogShowing("Доступна је нова база питања. Преузети је сада?") }
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The state the update screen shows once it stops, an error staying on the screen. */
    private fun updateEndState(): UpdateState = app.waitFor("the update's error") { "Дошло је до грешке. Покушајте поново." in app.visibleTexts() }
        .let { (app.currentScreen() as UpdateFragment).getViewModel<UpdateViewModel>().updateState.value!! }

    @Test
    fun aGuestIsSentToLoginForQuizzes() {
        app.launchAsGuest()
        app.click(R.id.quiz_graph)
        app.waitForScreen("LoginFragment")
    }

    @Test
    fun aUserWhoIsNotAStudentIsSentToTheUpgradeForTests() {
        app.logInToDashboard()
        // The update offer is declined first, so its dialog does not sit over the bottom bar.
        app.declineUpdateOffer()
        app.click(R.id.quiz_graph)
        app.waitForScreen("QuizListFragment")
        app.click(R.id.test_graph)
        // The quiz tab opens for a logged-in user, but the test tab sends someone who is not a
        // student to the upgrade screen.
        app.waitForScreen("UpgradeAccountFragment")
    }

    @Test
    fun theDashboardOffersTheNewerDatabaseAndTheUpdateImportsIt() {
        app.logInToDashboard()
        acceptUpdateOffer()
        // The update may end within one idle, so what it leaves behind is awaited, not its screen.
        app.waitFor("the imported version") { storedVersion().questionVersion == 2 && app.currentScreen() is GameFragment }
        // After the import there are 19 questions from the server, against the 18 bundled ones.
        assertEquals(19, get<QuestionsDao>(QuestionsDao::class.java).findAll().size)

        // Forced from the profile, the same version is now up to date.
        app.click(R.id.profile_graph)
        app.waitFor("the database row") { "Провери базу питања" in app.visibleTexts() }
        app.click(R.id.profileItem, "Провери базу питања")
        // Checked again from the profile, the same server version yields the up-to-date message
        // instead of an offer.
        app.waitFor("the up-to-date message") { dialogShowing("База питања је ажурна.") }
    }

    @Test
    fun aFailedImportShowsItsErrorAndKeepsTheStoredVersion() {
        // The added row's _id is a number where the bundled rows use strings. The raised category
        // version makes the server offer the update.
        seedRows("categories") += mapOf("_id" to 7, "categoryName" to "Број", "categoryName_lat" to "Broj")
        serverVersion()["questionCategoryVersion"] = 2
        app.logInToDashboard()
        acceptUpdateOffer()
        assertTrue(updateEndState() is UpdateState.ImportError)
        // Both stored versions stay at 1 and the 18 questions remain, so the failed import changed
        // nothing that was stored.
        assertEquals(1, storedVersion().questionCategoryVersion)
        assertEquals(1, storedVersion().questionVersion)
        assertEquals(18, get<QuestionsDao>(QuestionsDao::class.java).findAll().size)
    }

    @Test
    fun aFailedDownloadShowsTheDownloadError() {
        app.logInToDashboard()
        app.waitFor("the update dialog") { dialogShowing("Доступна је нова база питања. Преузети је сада?") }
        // The server stops after the offer is shown but before it is accepted, so the download
        // itself fails.
        app.server.stop()
        acceptUpdateOffer()
        assertTrue(updateEndState() is UpdateState.DownloadError)
        assertEquals(1, storedVersion().questionVersion)
    }

    @Test
    fun theTopicsListTheClassThatAnUpdateAdds() {
        seedRows("subjects") += mapOf("_id" to "s9", "name" to "Биологија", "name_lat" to "Biologija", "categoryId" to "c1", "searchText" to "биологија")
        seedRows("subjectClasses") += mapOf("_id" to "sc9", "className" to "Биологија 7", "className_lat" to "Biologija 7",
            "classNumber" to "7", "subjectId" to "s9", "categoryId" to "c1", "searchText" to "биологија 7")
        // The subject and class versions are raised so the server offers the new subject and
        // class.
        serverVersion() += mapOf("subjectVersion" to 2, "subjectClassVersion" to 2)
        app.logInToDashboard()
        // The first offer is declined, so the topics are opened once on the old data before the
        // update is forced from the profile.
        app.declineUpdateOffer()
        app.click(R.id.gameActionBtn)
        app.waitForScreen("PlayerInfoFragment")
        app.openTopics()

        app.click(R.id.profile_graph)
        app.waitFor("the database row") { "Провери базу питања" in app.visibleTexts() }
        app.click(R.id.profileItem, "Провери базу питања")
        acceptUpdateOffer()
        app.waitFor("the imported classes") { storedVersion().subjectClassVersion == 2 && app.currentScreen() !is UpdateFragment }
        app.click(R.id.game_graph)
        app.waitForScreen("PlayerInfoFragment")
        app.openTopics()
        // Scrolling to position 2 brings the new class's row into view so that its text can be
        // found.
        app.find<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerList).scrollToPosition(2)
        app.waitFor("the new class") { "Биологија 7" in app.visibleTexts() }
    }
}
