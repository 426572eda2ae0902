package com.brameren.luedu.ui

import android.os.Looper
import com.brameren.luedu.domain.repository.SetupRepository
import com.brameren.luedu.domain.repository.UserRepository
import com.brameren.luedu.domain.usecase.auth.LoginUser
import com.brameren.luedu.stubserver.StubServer
import com.brameren.luedu.ui.tests.single.question.TestSingleViewModel
import com.brameren.luedu.ui.tests.single.question.TestState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Leaving a test early submits it; a submit the server refuses stays on the test with its message. */
@RunWith(RobolectricTestRunner::class)
class TestSubmitTest {

    private val server = StubServer().start().also { System.setProperty("luedu.api.url", "http://127.0.0.1:${it.port}/") }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("luedu.api.url")
    }

    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    private fun leaveEarly(): TestState {
        val test = TestSingleViewModel(koin(), koin(), koin(), koin())
        test.load("test_running")
        waitFor("the test") { test.testState.value as? TestState.Loaded }
        test.submitNow()
        return waitFor("the submit") { test.testState.value?.takeIf { it is TestState.Finished || it is TestState.ErrorSubmitting } }
    }

    @Test
    fun aSecondSubmitIsRefusedAndDoesNotFinish() {
        koin<SetupRepository>().importDatabase().blockingGet()
        koin<LoginUser>()("ucenik", "lozinka123").blockingGet().getOrThrow()
        koin<UserRepository>().upgradeUser("SKOLA-3A").blockingGet().getOrThrow()

        val first = leaveEarly() as TestState.Finished
        assertEquals(0f, first.successRate)
        val second = leaveEarly() as TestState.ErrorSubmitting
        assertEquals("Тест је већ предат.", second.message)
    }
}
