/*
 * Takes school tests through the screens as a student. studentToTests logs in, upgrades the
 * account with a personal code, leaves the upgrade screens and opens the tests tab.
 * startTheRunningTest opens the running test after confirming its start dialog. The tests then
 * answer questions looked up by title in the bundled database, check the messages that block a
 * test, call the CheckTest use case directly, and submit the same test from a second view model to
 * see the server refuse the screen's own submit.
 */
package com.brameren.luedu.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.await
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.domain.entity.test.ActiveTestStatus
import com.brameren.luedu.domain.usecase.tests.CheckTest
import com.brameren.luedu.ui.tests.TestUiModel
import com.brameren.luedu.ui.tests.single.question.TestSingleViewModel
import com.brameren.luedu.ui.tests.single.question.TestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime

/** J20: school tests as a logged-in student, from the list through taking the test to the results. */
@RunWith(RobolectricTestRunner::class)
class SchoolTestTest {

    @get:Rule
    val app = AppRobot()

    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    /**
     * Returns the newest dialog only while it is showing and only if it is an AlertDialog;
     * otherwise it returns null, so waits can poll on it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog

    private fun studentToTests() {
        // This login lands on the upgrade screen, which needs a personal code before the dashboard
        // and the tests tab can be reached.
        app.logIn("ucenik", "lozinka123")
        app.waitForScreen("UpgradeAccountFragment")
        app.type(R.id.personalCodeInput, "SKOLA-3A")
        app.click(R.id.submitBtn)
        app.waitForScreen("UpgradeCompleteFragment")
        app.click(R.id.startBtn)
        app.waitForScreen("GameFragment")
        app.declineUpdateOffer()
        app.click(R.id.test_graph)
        app.waitFor("the active tests") { "Тест из множења" in app.visibleTexts() }
    }

    private fun startTheRunningTest() {
        app.clickRow(R.id.tvActiveTestName, "Тест из множења")
        // The start question is a dialog whose text is on screen; its positive button confirms the
        // start and opens the test.
        app.waitFor("the start question") { dialog()?.let { "Почетак теста" in app.visibleTexts() } == true }
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitForScreen("TestSingleFragment")
    }

    @Test
    fun takeARunningTestAndSeeItsResult() {
        studentToTests()
        startTheRunningTest()

        val questions = get<QuestionsDao>(QuestionsDao::class.java).findAll()
        repeat(3) { round ->
            app.waitFor("question ${round + 1}") { runCatching { app.find<TextView>(R.id.option1).isEnabled }.getOrDefault(false) }
            val shown = app.find<TextView>(R.id.questionText).text.toString()
            val question = questions.single { it.title == shown }
            // Two right answers and one wrong one.
            app.click(R.id.option1, if (round < 2) question.correctAnswer else question.wrongAnswerNumberOne)
            // The options are disabled while feedback shows, so the next round does not read the
            // old question.
            app.waitFor("the feedback") { runCatching { !app.find<TextView>(R.id.option1).isEnabled }.getOrDefault(false) }
        }
        app.waitForScreen("TestResultFragment")
        // Two right out of three is 66.67%, which the screen may round to 67 or cut to 66, so
        // either text is accepted.
        app.waitFor("the score") { "67%" in app.visibleTexts() || "66%" in app.visibleTexts() }
        // Back from the results goes to the list, not to the finished test.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitForScreen("TestsFragment")
    }

    @Test
    fun theOpenChecksTellWhyATestCannotBeTaken() {
        studentToTests()
        // It starts in ten minutes: its row counts down.
        app.waitFor("the countdown") { app.visibleTexts().any { Regex("00:(09|10):\\d\\d").matches(it) } }
        app.clickRow(R.id.tvActiveTestName, "Тест из сабирања")
        app.waitFor("not started yet") { "Тест још није почео." in app.visibleTexts() }
        // Dismissing lets dialog() return null again before the completed tab is checked.
        dialog()!!.dismiss()

        // Page 1 of the pager holds the completed tests; false skips the scroll animation.
        app.onActivity { app.find<ViewPager2>(R.id.vpTests).setCurrentItem(1, false) }
        app.waitFor("the completed tests") { "Тест из природе" in app.visibleTexts() }
        app.clickRow(R.id.tvCompletedTestName, "Тест из природе")
        app.waitFor("not submitted") { "Тест је завршен, а нисте га предали." in app.visibleTexts() }

        // A window with only one end set is open on the other side.
        val check = koin<CheckTest>()
        // Built with no start time and an end one hour from now; the copy below has a start one
        // hour ago and no end. Both must come back Available.
        val onlyAnEnd = TestUiModel.ActiveTestUiModel("test_running", "Тест из множења", "", null, LocalDateTime.now().plusHours(1), emptyList())
        assertEquals(Result.success(ActiveTestStatus.Available), check(onlyAnEnd).blockingGet())
        val onlyAStart = onlyAnEnd.copy(startTime = LocalDateTime.now().minusHours(1), endTime = null)
        assertEquals(Result.success(ActiveTestStatus.Available), check(onlyAStart).blockingGet())
    }

    @Test
    fun aSubmitTheServerRefusesShowsTheTestAgainWithItsMessage() {
        studentToTests()
        startTheRunningTest()
        // The same test is handed in elsewhere first.
        val elsewhere = TestSingleViewModel(koin(), koin(), koin(), koin())
        elsewhere.load("test_running")
        await("the other copy") { elsewhere.testState.value as? TestState.Loaded }
        // Hands the test in at once, here with no answers given.
        elsewhere.submitNow()
        await("the other submit") { elsewhere.testState.value as? TestState.Finished }
        // Leaving submits this copy too, and the server refuses it.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitFor("the leave question") { dialog() != null }
        // Confirming the leave question submits the screen's copy, which the server refuses.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitFor("the server's message") { "Тест је већ предат." in app.visibleTexts() }
        // After the refusal the test content is shown again and its loading indicator is hidden,
        // so the student is back on the questions.
        assertTrue(app.find<View>(R.id.testContent).isVisible)
        assertFalse(app.currentScreen()!!.requireView().findViewById<View>(R.id.loadingIndicator).isVisible)
    }
}
