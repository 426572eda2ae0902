package com.brameren.luedu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.brameren.luedu.data.models.GuestSession
import com.brameren.luedu.domain.repository.SessionRepository
import com.brameren.luedu.stubserver.StubServer
import com.brameren.luedu.ui.MainActivity
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as its host does (App, then MainActivity from the manifest) against the
 * replacement server, and drives it from the main looper.
 */
class AppRobot : ExternalResource() {

    val server = StubServer()
    lateinit var scenario: ActivityScenario<MainActivity>

    override fun before() {
        server.start()
        System.setProperty("luedu.api.url", "http://127.0.0.1:${server.port}/")
    }

    override fun after() {
        if (::scenario.isInitialized) scenario.close()
        stopKoin()
        server.stop()
        System.clearProperty("luedu.api.url")
    }

    fun launch(): AppRobot = apply { scenario = ActivityScenario.launch(MainActivity::class.java) }

    /** With a stored guest session the start opens the Dashboard's board. */
    fun launchAsGuest() {
        get<SessionRepository>(SessionRepository::class.java).update(GuestSession("guest-1"))
        launch().waitForScreen("GameFragment")
    }

    fun <T> onActivity(block: (MainActivity) -> T): T {
        var result: T? = null
        scenario.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** Runs the main looper until the condition holds, while background work finishes. */
    fun waitFor(what: String, condition: (MainActivity) -> Boolean) {
        await({ "$what; showing ${currentScreen()?.javaClass?.simpleName} ${visibleTexts()}" }) { onActivity(condition).takeIf { it } }
    }

    fun welcomePage(page: Int) {
        launch().waitForScreen("WelcomeFragment")
        onActivity { find<androidx.viewpager2.widget.ViewPager2>(com.brameren.luedu.R.id.welcomePager).setCurrentItem(page, false) }
        idle()
    }

    /** From the start: Welcome, its login button, and the login form sent. */
    fun logIn(identity: String, password: String) {
        welcomePage(1)
        click(com.brameren.luedu.R.id.altActionBtn)
        waitForScreen("LoginFragment")
        type(com.brameren.luedu.R.id.usernameInput, identity)
        type(com.brameren.luedu.R.id.passwordInput, password)
        click(com.brameren.luedu.R.id.submitBtn)
    }

    /** Logs in as the seeded account and skips the upgrade, landing on the Dashboard. */
    fun logInToDashboard() {
        logIn("ucenik", "lozinka123")
        waitForScreen("UpgradeAccountFragment")
        click(com.brameren.luedu.R.id.skipBtn)
        waitForScreen("GameFragment")
    }

    /** From the new player's form to its topics, once their rows are listed. */
    fun openTopics() {
        click(com.brameren.luedu.R.id.questionsGroupInput)
        waitForScreen("QuestionCategoryFragment")
        waitFor("the topics") { runCatching { find<View>(com.brameren.luedu.R.id.checkbox) }.isSuccess }
    }

    /** The automatic database check on the Dashboard offers the server's newer questions: not now. */
    fun declineUpdateOffer() {
        waitFor("the update offer") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    /** The innermost fragment shown by the nested navigation hosts. */
    fun currentScreen(): Fragment? = onActivity { activity ->
        var host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        var screen: Fragment? = null
        while (host != null) {
            screen = host.childFragmentManager.fragments.lastOrNull()
            host = screen?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        }
        screen
    }

    fun waitForScreen(name: String) = waitFor(name) { currentScreen()?.javaClass?.simpleName == name }

    /** A shown view with this id, or with this text when text is given. */
    fun <V : View> find(id: Int, text: String? = null): V = onActivity { activity ->
        fun search(view: View): View? = when {
            !view.isShown -> null
            view.id == id && (text == null || (view as? TextView)?.text?.toString() == text) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        (roots(activity).firstNotNullOfOrNull { search(it) } ?: throw AssertionError("No shown view ${activity.resources.getResourceEntryName(id)} $text")) as V
    }

    fun click(id: Int, text: String? = null) = onActivity { find<View>(id, text).performClick() }.also { idle() }

    /** Clicks the list row that holds the view with this id and text. */
    fun clickRow(id: Int, text: String) = onActivity {
        var row: View = find(id, text)
        while ((row.parent as? View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
    }.also { idle() }

    fun type(id: Int, text: String) = onActivity { find<TextView>(id).text = text }.also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The visible texts of the current screen, in layout order. */
    fun visibleTexts(): List<String> = onActivity { activity ->
        fun collect(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> emptyList()
        }
        roots(activity).flatMap { collect(it) }
    }

    /** The shown dialogs' windows first, then the activity's. */
    private fun roots(activity: MainActivity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } +
            activity.window.decorView
}

/** Runs the main looper until value gives something, while background work finishes. */
fun <T> await(what: () -> String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("Timed out waiting for ${what()}")
}

fun <T> await(what: String, value: () -> T?): T = await({ what }, value)
