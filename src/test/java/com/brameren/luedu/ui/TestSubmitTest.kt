/*
 * Drives TestSingleViewModel directly against the server to check submission. student() imports
 * the bundled database, logs in and upgrades the account. leaveEarly loads the running test,
 * submits it at once and returns whichever end state arrives. One test runs the question countdown
 * on a TestScheduler to check the warning and that an answer given before leaving is counted. The
 * other submits twice and expects the second submit to be refused.
 */
package com.brameren.luedu.ui

import android.os.Looper
import com.brameren.luedu.domain.repository.SetupRepository
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.domain.usecase.auth.LoginUser
import com.brameren.luedu.AppRobot
import com.brameren.luedu.await
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Rule
import com.brameren.luedu.ui.tests.single.question.TestQuestionState
import com.brameren.luedu.ui.tests.single.question.TestSingleViewModel
import com.brameren.luedu.ui.tests.single.question.TestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.brameren.luedu.ui.tests.single.question.TimerState
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Leaving a test early submits it; a submit the server refuses stays on the test with its message. */
@RunWith(RobolectricTestRunner::class)
class TestSubmitTest {

    @get:Rule
    val app = AppRobot()

    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    private fun leaveEarly(): TestState {
        val test = TestSingleViewModel(koin(), koin(), koin(), koin())
        test.load("test_running")
        await("the test") { test.testState.value as? TestState.Loaded }
        test.submitNow()
        // Waits for either Finished or ErrorSubmitting, since a refused submit never reaches
        // Finished.
        return await("the submit") { test.testState.value?.takeIf { it is TestState.Finished || it is TestState.ErrorSubmitting } }
    }

    @After
    fun resetClock() = RxJavaPlugins.reset()

    private fun student() {
        // The steps run in order, each blocking until done: import the database, log in, then
        // upgrade with the school code; getOrThrow fails the test on an error result.
        koin<SetupRepository>().importDatabase().blockingGet()
        koin<LoginUser>()("ucenik", "lozinka123").blockingGet().getOrThrow()
        koin<UserRepository>().upgradeUser("SKOLA-3A").blockingGet().getOrThrow()
    }

    @Test
    fun leavingInThePauseAfterAnAnswerSubmitsOneAnswerPerQuestion() {
        // The pause before the next question and the countdown wait on this clock.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        student()
        val test = TestSingleViewModel(koin(), koin(), koin(), koin())
        test.load("test_running")
        val open = await("question 1") { test.questionState.value as? TestQuestionState.Open }
        // 20 seconds to answer: the warning shows in the last five.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        // Runs the work posted to the main looper so that timerState reflects the ticks just
        // advanced.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse((test.timerState.value as TimerState.Tick).showWarning)
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((test.timerState.value as TimerState.Tick).showWarning)
        test.submitAnswer(open.correctAnswer)
        // Leaving right after the answer, in the pause before question 2, means only question 1 is
        // answered.
        test.submitNow()
        val finished = await("the submit") { test.testState.value as? TestState.Finished }
        // One right out of three questions is 100 / 3, about 33.33%, checked to within 0.01.
        assertEquals(100f / 3, finished.successRate, 0.01f)
    }

    @Test
    fun aSecondSubmitIsRefusedAndDoesNotFinish() {
        student()

        val first = leaveEarly() as TestState.Finished
        // The first early leave answers nothing, so the success rate is 0.
        assertEquals(0f, first.successRate)
        // The cast fails the test if the second submit finishes instead of being refused.
        val second = leaveEarly() as TestState.ErrorSubmitting
        assertEquals("Тест је већ предат.", second.message)
    }
}
