/*
 * Checks the board game's rules through the game's own view models, taken from Koin or built from
 * Koin parts. setUp routes RxJava's computation scheduler to a TestScheduler, so timers move only
 * when the test advances it, and imports the bundled database for the questions. LiveData is
 * watched with observeForever, and await polls until a condition yields a value. tearDown resets
 * the RxJava plugins and stops Koin so that the next test starts clean.
 */
package com.brameren.luedu.ui

import android.os.Looper
import com.brameren.luedu.await
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.domain.entity.game.Player
import com.brameren.luedu.domain.entity.game.PlayerColor
import com.brameren.luedu.domain.entity.game.PlayerColor.BLUE
import com.brameren.luedu.domain.entity.game.PlayerColor.GREEN
import com.brameren.luedu.domain.entity.game.PlayerColor.RED
import com.brameren.luedu.domain.entity.game.PlayerColor.YELLOW
import com.brameren.luedu.domain.entity.game.TimeToRespond
import com.brameren.luedu.domain.repository.SetupRepository
import com.brameren.luedu.ui.base.viewmodel.ViewModelEffect
import com.brameren.luedu.ui.game.GameEffects
import com.brameren.luedu.ui.game.GameViewModel
import com.brameren.luedu.ui.game.InitializedGameState
import com.brameren.luedu.ui.game.player.questions.model.ParentQuestionSubjectUiModel
import com.brameren.luedu.ui.game.player.questions.viewmodel.QuestionCategoryViewModel
import com.brameren.luedu.ui.game.player.questions.viewmodel.QuestionSubjectsState
import com.brameren.luedu.ui.game.question.GameQuestionState
import com.brameren.luedu.ui.game.question.GameQuestionViewModel
import com.brameren.luedu.ui.game.question.TimerState
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The rules the board game rests on, through the game's own view models as App joins them. */
@RunWith(RobolectricTestRunner::class)
class GameRulesTest {

    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // The handler is set before any view model exists, so every timer they start on the
        // computation scheduler uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        get<SetupRepository>(SetupRepository::class.java).importDatabase().blockingGet()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    private inline fun <reified T : Any> koin(): T = get(T::class.java)


    /**
     * Each player gets an id built from its colour, a ten-second answer time and the single class
     * sc1.
     */
    private fun player(color: PlayerColor) = Player("P-$color", color, TimeToRespond.TEN_SECONDS, listOf("sc1"))

    @Test
    fun theFirstPlayerTakesAnyColourTheSecondTheDiagonalOneLaterAnyFreeOne() {
        val game = koin<GameViewModel>()
        val effects = mutableListOf<ViewModelEffect>()
        // Every effect is recorded, and offered() asks for a new player and reads the colours from
        // the last CreatePlayer effect.
        game.viewEffects.observeForever { effects += it }
        await("the game") { game.gameState.value?.takeIf { it is com.brameren.luedu.ui.game.GameState.Created } }
        fun offered(): List<PlayerColor> {
            game.performGameAction()
            return (effects.last() as GameEffects.CreatePlayer).availableColors
        }
        // The first player may take any of the four colours.
        assertEquals(listOf(RED, BLUE, GREEN, YELLOW).sorted(), offered().sorted())
        game.savePlayer(player(BLUE))
        // After BLUE only GREEN is offered, and after GREEN the two colours left, RED and YELLOW,
        // are both offered.
        await("one player") { offered().takeIf { it == listOf(GREEN) } }
        game.savePlayer(player(GREEN))
        await("two players") { offered().takeIf { it.sorted() == listOf(RED, YELLOW).sorted() } }
        game.savePlayer(player(RED))
        game.savePlayer(player(YELLOW))
        await("four players") { (game.gameState.value as? InitializedGameState)?.game?.players?.takeIf { it.size == 4 } }
        // With four players a further game action must add no effect.
        val before = effects.size
        game.performGameAction()
        assertEquals("no fifth player", before, effects.size)
        game.playerClicked(BLUE)
        // Editing BLUE offers only BLUE, as every other colour is taken.
        assertEquals(listOf(BLUE), (effects.last() as GameEffects.EditPlayer).availableColors)
    }

    @Test
    fun theDiceFacePicksTheLevelAndTimeRunningOutEndsTheQuestion() {
        // Maps each question's title to its level so that a shown question's level can be found
        // from its text.
        val titles = koin<QuestionsDao>().findAll().associate { it.title to it.level }
        // Dice faces 1 and 2 expect level E, 3 and 4 level M, and 5 and 6 level H.
        mapOf(1 to "E", 2 to "E", 3 to "M", 4 to "M", 5 to "H", 6 to "H").forEach { (dice, level) ->
            val question = GameQuestionViewModel(koin(), koin())
            question.loadQuestion(dice, emptyList(), TimeToRespond.TEN_SECONDS)
            val open = await("an open question") { question.questionState.value as? GameQuestionState.Open }
            assertEquals("dice $dice", level, titles[open.text])
            // Each open question has three options, one of them the correct answer.
            assertEquals(3, open.options.size)
            assertTrue(open.correctAnswer in open.options)

            if (dice == 6) {
                question.startTimer(TimeToRespond.TEN_SECONDS)
                // After 9 of the 10 seconds the question stays open and the timer warns. Idling
                // the main looper lets posted LiveData updates arrive first.
                clock.advanceTimeBy(9, TimeUnit.SECONDS)
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(question.questionState.value is GameQuestionState.Open)
                assertTrue("the last seconds warn", (question.timerState.value as TimerState.Tick).showWarning)
                // Two more seconds make 11, past the 10-second limit, so the question ends as
                // Timeout.
                clock.advanceTimeBy(2, TimeUnit.SECONDS)
                await("time's up") { question.questionState.value as? GameQuestionState.Timeout }
                Unit
            }
        }
    }

    @Test
    fun topicsAreCheckedInTheirOwnCategoryAndCanBeUncheckedThere() {
        val topics = koin<QuestionCategoryViewModel>()
        val rows = mutableListOf<ParentQuestionSubjectUiModel>()
        // Each Loaded state replaces the rows with only its parent items.
        topics.questionSubjectState.observeForever { state ->
            (state as? QuestionSubjectsState.Loaded)?.let { loaded -> rows.clear(); rows += loaded.items.filterIsInstance<ParentQuestionSubjectUiModel>() }
        }
        var canSubmit = false
        topics.canSubmitData.observeForever { canSubmit = it }
        // sc4 (Serbian, class 3) was saved in the second category; the first category shows.
        topics.loadData(listOf("sc4"))
        await("the first category") { rows.takeIf { it.isNotEmpty() } }
        // The saved class sc4 counts as a selection, so submitting is allowed even though the
        // shown first category has it unchecked.
        assertTrue(canSubmit)
        assertFalse("class 3 of the first category", rows.single { it.id == "g_3" }.isChecked)

        topics.selectCategory("c2")
        // In category c2 the same row id g_3 shows as checked, because that is where sc4 was
        // saved.
        assertTrue("class 3 of the second category", rows.single { it.id == "g_3" }.isChecked)
        topics.unselectParentItem("g_3")
        assertFalse(rows.single { it.id == "g_3" }.isChecked)
        // Unchecking the only selected class leaves nothing to submit.
        assertFalse(canSubmit)
    }
}
