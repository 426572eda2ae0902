/*
 * Checks the app start: launch runs the splash, which imports the bundled questions into the
 * database and opens Welcome, or the game screen when a session is already stored. The last test
 * rebinds AppAssets in Koin so that the questions file comes back malformed until a flag flips. It
 * then checks that the splash stays up with a retry action and an empty table, and that retrying
 * after the flip imports all the questions.
 */
package com.brameren.luedu.ui

import com.brameren.luedu.AppRobot
import com.brameren.luedu.data.db.dao.QuestionsDao
import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.data.storage.AppAssets
import com.brameren.luedu.domain.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** J1: the splash imports the bundled questions and opens Welcome, or the Dashboard for a session. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val app = AppRobot()

    @Test
    fun aFreshInstallImportsTheQuestionsAndOpensWelcome() {
        app.launch().waitForScreen("WelcomeFragment")
        // A fresh import fills the table with the 18 bundled questions.
        assertEquals(18, get<QuestionsDao>(QuestionsDao::class.java).findAll().size)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Играј и учи"))
    }

    @Test
    fun aStoredSessionOpensTheDashboard() {
        // A guest session stored before launch is enough to skip Welcome.
        get<SessionRepository>(SessionRepository::class.java).update(GuestSession("guest-1"))
        app.launch().waitForScreen("GameFragment")
    }

    @Test
    fun aFailedImportOfTheBundledQuestionsLeavesTheSplashOnRetry() {
        // The real assets are taken before the override, so other files and the retry after the
        // flip still read them.
        val bundled = get<AppAssets>(AppAssets::class.java)
        var broken = true
        // loadKoinModules replaces the AppAssets binding for this test. broken is read on every
        // call, so setting it to false later changes what the retry reads.
        loadKoinModules(module {
            single<AppAssets> {
                object : AppAssets {
                    override fun loadJson(filename: String) =
                        if (broken && filename == "mongo/questions.json") "[{\"_id\": 7}]" else bundled.loadJson(filename)
                }
            }
        })
        // While broken, the questions file is a one-element array holding only an id, which the
        // import cannot use.
        app.launch().waitFor("the retry") { "Покушај поново" in app.visibleTexts() }
        assertEquals("SplashFragment", app.currentScreen()?.javaClass?.simpleName)
        // The failed import leaves no rows in the table.
        assertEquals(0, get<QuestionsDao>(QuestionsDao::class.java).findAll().size)

        broken = false
        // The snackbar's action is the retry; it runs the import again with the real file.
        app.click(com.google.android.material.R.id.snackbar_action)
        app.waitForScreen("WelcomeFragment")
        assertEquals(18, get<QuestionsDao>(QuestionsDao::class.java).findAll().size)
    }
}
