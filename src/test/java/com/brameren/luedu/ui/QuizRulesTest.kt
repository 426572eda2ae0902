/*
 * Checks the rules quizzes rest on below the UI: the paging source, the score board, result
 * submission and per-question scoring are built straight from Koin dependencies and run against
 * the server. View model state is read through await, which returns once its lambda yields a state
 * of the wanted type. The scoring test swaps RxJava's computation scheduler for a TestScheduler,
 * so question timers only move when the test advances them. tearDown resets the plugins so the
 * swap does not carry into other tests.
 */
package com.brameren.luedu.ui

import android.os.Looper
import androidx.paging.PagingSource
import com.brameren.luedu.data.repositories.quiz.QuizPagingSource
import com.brameren.luedu.domain.entity.questions.QuestionDifficulty
import com.brameren.luedu.AppRobot
import com.brameren.luedu.await
import org.junit.Rule
import com.brameren.luedu.domain.usecase.auth.LoginUser
import com.brameren.luedu.ui.quizes.QuizUiModel
import com.brameren.luedu.ui.quizes.single.question.QuizQuestionState
import com.brameren.luedu.ui.quizes.single.results.QuizResultsViewModel
import com.brameren.luedu.ui.quizes.single.results.SubmitResultsState
import com.brameren.luedu.ui.quizes.single.question.QuizSingleViewModel
import com.brameren.luedu.ui.quizes.single.question.QuizState
import com.brameren.luedu.ui.quizes.single.score.QuizBoardState
import com.brameren.luedu.ui.quizes.single.score.QuizScoreBoardViewModel
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The rules quizzes rest on, through the quiz view models and paging source against the server. */
@RunWith(RobolectricTestRunner::class)
class QuizRulesTest {

    @get:Rule
    val app = AppRobot()

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    /**
     * Resolves a dependency from Koin by its reified type, so the constructor arguments below are
     * filled in by inference.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)


    @Test
    fun theListPagesByTenAndStopsAtTheEnd() = runBlocking {
        // A refresh with a null key and a load size of 10 yields ten items and next key 2.
        // Appending from key 2 yields the remaining two items and a null next key, which is how
        // paging stops.
        val source = QuizPagingSource(koin(), koin())
        // The cast fails the test if the load returns an error result instead of a page.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(10, first.data.size)
        assertEquals(2, first.nextKey)
        val last = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(2, last.data.size)
        assertNull(last.nextKey)
    }

    @Test
    fun aBoardThatCannotLoadShowsTheError() {
        val board = QuizScoreBoardViewModel(koin(), koin(), koin())
        // An id the server does not know must end in the Error state.
        board.load("no-such-quiz")
        await("the error") { board.quizBoardState.value as? QuizBoardState.Error }
    }

    @Test
    fun aResultThatCouldNotBeSentIsSentAgain() {
        val results = QuizResultsViewModel(koin(), koin())
        val quiz = QuizUiModel.OpenQuizUiModel("quiz1", "Сабирање и одузимање", "s1", "Математика", "sc1", emptyList(), 3)
        // A guest has no account on the server, which refuses the result.
        results.submit(quiz, 15)
        await("the refusal") { results.submitResultsState.value as? SubmitResultsState.Error }
        // Logs in through the use case; getOrThrow makes a failed login fail the test here rather
        // than at the second submit.
        koin<LoginUser>()("ucenik", "lozinka123").blockingGet().getOrThrow()
        results.submit(quiz, 15)
        // The same model and points, sent again after login, must now reach Submitted carrying 15
        // points.
        assertEquals(15, await("the result") { results.submitResultsState.value as? SubmitResultsState.Submitted }.points)
    }

    @Test
    fun rightAnswersScoreByLevelAndATimeOutScoresNothing() {
        val clock = TestScheduler()
        // From here on, every timer the view model runs on the computation scheduler waits on this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val quiz = QuizSingleViewModel(koin(), koin())
        // q2 and q19 are medium, q6 is hard; the order is shuffled.
        quiz.load("quiz2", "Множење", "Математика")
        // The points the test expects per difficulty: easy 5, medium 7, hard 10.
        val points = mapOf(QuestionDifficulty.EASY to 5, QuestionDifficulty.MEDIUM to 7, QuestionDifficulty.HARD to 10)
        var expected = 0
        // Answers two questions correctly and adds up their points; the 3-second advance covers
        // the pause before the next question.
        repeat(2) {
            val open = await("a question") { quiz.questionState.value as? QuizQuestionState.Open }
            expected += points.getValue(open.difficulty)
            quiz.submitAnswer(open.correctAnswer)
            clock.advanceTimeBy(3, TimeUnit.SECONDS)
        }
        await("the last question") { quiz.questionState.value as? QuizQuestionState.Open }
        // Sixteen seconds without an answer must run the third question into Timeout, so it adds
        // nothing to expected.
        clock.advanceTimeBy(16, TimeUnit.SECONDS)
        await("time out") { quiz.questionState.value as? QuizQuestionState.Timeout }
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        // The final points count only the two right answers. For example, a medium and a hard
        // question give 7 + 10 = 17.
        assertEquals(expected, await("the result") { quiz.quizState.value as? QuizState.Finished }.points)
    }
}
