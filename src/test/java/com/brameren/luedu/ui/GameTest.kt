/*
 * Drives the board game through the real UI under Robolectric: the AppRobot rule launches the app,
 * the helpers click and type by view id, and the assertions read the game held by the
 * GameRepository bound in Koin. addPlayer walks the add-player form and its topics step and
 * returns to the board. Each test first launches as a guest and adds players, then starts, rolls,
 * resets or backs out. Every step waits for a screen or a text to appear rather than assuming the
 * UI has settled after a click.
 */
package com.brameren.luedu.ui

import android.widget.TextView
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.domain.repository.GameRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** J18: the board game from the start, with the bundled question database. */
@RunWith(RobolectricTestRunner::class)
class GameTest {

    @get:Rule
    val app = AppRobot()

    /**
     * Blocks until the repository's game observable emits, then returns that first game, so
     * assertions check the repository rather than the views.
     */
    private fun game() = get<GameRepository>(GameRepository::class.java).gameObservable.blockingFirst()

    private fun addPlayer(name: String) {
        app.click(R.id.gameActionBtn)
        app.waitForScreen("PlayerInfoFragment")
        app.type(R.id.playerNameInput, name)
        app.openTopics()
        app.click(R.id.checkbox)
        app.click(R.id.submitBtn)
        app.waitForScreen("PlayerInfoFragment")
        // The second submit is clicked only once the form shows the chosen-topics text, so it acts
        // on the form after the topics step has returned to it.
        app.waitFor("the chosen topics") { "Области су изабране" in app.visibleTexts() }
        app.click(R.id.submitBtn)
        app.waitForScreen("GameFragment")
    }

    @Test
    fun addTwoPlayersStartRollAndAnswer() {
        app.launchAsGuest()
        addPlayer("Ana")
        // The first player added takes the red slot on the board.
        app.waitFor("Ana on the board") { app.find<TextView>(R.id.playerRed).text == "Ana" }
        addPlayer("Marko")
        app.waitFor("Marko on the board") { "Marko" in app.visibleTexts() }
        // The repository keeps players in the order they were added.
        assertEquals(listOf("Ana", "Marko"), game().players.map { it.name })

        // Starts the game, selects the red player and picks a die on the weight screen; the
        // database check below expects this path to bring up a question of level E.
        app.click(R.id.submitBtn)
        app.waitFor("the started game") { game().started }
        app.click(R.id.playerRed)
        app.click(R.id.gameActionBtn)
        app.waitForScreen("QuestionWeightFragment")
        app.click(R.id.dice1)
        app.waitForScreen("GameQuestionFragment")
        // The question is ready once option1 can be found; runCatching turns a failed find before
        // the view exists into false.
        app.waitFor("the question") { runCatching { app.find<TextView>(R.id.option1) }.isSuccess }
        val shown = app.find<TextView>(R.id.questionText).text.toString()
        // Finds the shown question in the bundled database by its title; single fails the test if
        // no question, or more than one, has that title.
        val question = get<QuestionsDao>(QuestionsDao::class.java).findAll().single { it.title == shown }
        assertEquals("E", question.level)
        val correct = question.correctAnswer
        // Clicks the option whose text is the correct answer, so the right-answer message must
        // follow.
        app.click(R.id.option1, correct)
        app.waitFor("the right answer") { "Тачан одговор!" in app.visibleTexts() }
        app.click(R.id.continueGameBtn)
        app.waitForScreen("GameFragment")
        // The board is shown again: its two empty slots name no player.
        assertTrue(app.visibleTexts().none { it in setOf("Црвена", "Плава", "Зелена", "Жута") })
    }

    @Test
    fun aResetBoardStaysEmptyWhenTheBoardIsShownAgain() {
        app.launchAsGuest()
        addPlayer("Ana")
        app.click(R.id.resetGameBtn)
        // The reset asks for confirmation; the latest Robolectric dialog is that prompt, and its
        // positive button confirms it.
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("the empty board") { game().players.isEmpty() }

        // The saved player result was taken once: showing the board again does not bring Ana back.
        app.click(R.id.profile_graph)
        app.waitForScreen("ProfileFragment")
        app.click(R.id.game_graph)
        app.waitForScreen("GameFragment")
        // Lets the rebuilt board screen run its pending work before both the repository and the
        // visible texts are checked.
        app.idle()
        assertTrue(game().players.isEmpty())
        assertFalse("Ana" in app.visibleTexts())
    }

    @Test
    fun backStepsFromTheTopicsToTheFormAndThenClosesIt() {
        app.launchAsGuest()
        app.click(R.id.gameActionBtn)
        app.waitForScreen("PlayerInfoFragment")
        app.openTopics()
        // The system back goes to the window in front, the add-player dialog.
        fun back() = app.onActivity { org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed() }.also { app.idle() }
        // The first back closes the topics step and returns to the form; the second closes the
        // form and leaves the board showing.
        back()
        app.waitForScreen("PlayerInfoFragment")
        back()
        app.waitForScreen("GameFragment")
    }
}
