/*
 * Plays quizzes through the screens as a logged-in user. loginToQuizzes logs in, opens the quiz
 * tab, declines the update offer and waits for a known quiz title, and both tests start from that
 * list. One test answers every question by looking up its correct answer in the bundled question
 * database, then checks the points stored on the server. The other edits the server's quiz list
 * and pulls the list down to see it reload.
 */
package com.brameren.luedu.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.data.db.dao.QuestionsDao
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** J19: quizzes from the list through play to the result, as a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {

    @get:Rule
    val app = AppRobot()

    private fun loginToQuizzes() {
        app.logInToDashboard()
        app.click(R.id.quiz_graph)
        app.waitForScreen("QuizListFragment")
        app.declineUpdateOffer()
        app.waitFor("the quiz list") { "Сабирање и одузимање" in app.visibleTexts() }
    }

    @Test
    fun playAQuizFromTheListToTheResult() {
        loginToQuizzes()
        // Opening a quiz shows its score board first; the wait checks a known entry and its score
        // before the quiz is started.
        app.clickRow(R.id.tvQuizName, "Сабирање и одузимање")
        app.waitForScreen("QuizScoreBoardFragment")
        app.waitFor("the score board") { "Marko Jovanović" in app.visibleTexts() && "22" in app.visibleTexts() }
        app.click(R.id.btnStart)
        app.waitForScreen("QuizSingleFragment")

        // Shown questions are matched by title to their database rows to find the option holding
        // the correct answer.
        val questions = get<QuestionsDao>(QuestionsDao::class.java).findAll()
        repeat(3) { round ->
            app.waitFor("question ${round + 1}") {
                // A question is ready when option1 exists and is enabled; runCatching turns a
                // failed find into false until the view exists.
                runCatching { app.find<TextView>(R.id.option1).isEnabled }.getOrDefault(false)
            }
            val shown = app.find<TextView>(R.id.questionText).text.toString()
            app.click(R.id.option1, questions.single { it.title == shown }.correctAnswer)
            // The options are disabled while the answer's feedback shows, so waiting for that
            // keeps the next round from reading the old question.
            app.waitFor("the answer's feedback") { runCatching { app.find<TextView>(R.id.option1) }.map { !it.isEnabled }.getOrDefault(false) }
        }
        app.waitForScreen("QuizResultsFragment")
        // Three easy questions, five points each; the best result and the rank come from the server.
        app.waitFor("the result") { app.visibleTexts().any { "15" in it } && app.visibleTexts().any { "2" in it } }
        // The server must hold exactly one result for the user, with pointsWon of 15.
        assertEquals(15, app.server.quizResultsOf("u1").single()["pointsWon"].toString().toInt())
    }

    @Test
    fun pullingTheListReloadsItFromTheServer() {
        loginToQuizzes()
        // Changes the first quiz's title on the server only, so the new title can appear only
        // after a reload.
        app.server.quizzes[0]["title"] = "Нови квиз"
        app.onActivity { activity ->
            // A finger drawn down the list, as the window hands it on.
            val at = IntArray(2).also { app.find<View>(R.id.recyclerList).getLocationInWindow(it) }
            val start = SystemClock.uptimeMillis()
            // Dispatching through the decor view lets the swipe layout intercept the events as it
            // would a real finger; all four share the same down time.
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f).forEach { (action, dy) ->
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start, action, at[0] + 50f, at[1] + 10f + dy, 0))
            }
            // Robolectric runs the spinner's animation but not the view's onAnimationEnd, where the
            // layout calls its refresh listener.
            val spinner = app.find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).children.single { it.id != R.id.recyclerList }
            // onAnimationEnd is protected on View, so it is called by reflection on the spinner,
            // the layout's only child besides the list.
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        }
        app.waitFor("the reloaded list") { "Нови квиз" in app.visibleTexts() }
    }
}
