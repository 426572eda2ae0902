/*
 * Walks the profile tools through the screens as a guest. openProfileRow launches the app, opens
 * the profile tab and clicks the row with the given title, and each test checks what that row
 * opens or changes in the repositories bound in Koin. The sound test drives the music player that
 * MainActivity holds, reading the private field by reflection and firing completion through
 * Robolectric's MediaPlayer shadow. The push tests read the setting through PushManger and feed
 * FCMService tokens and messages directly.
 */
package com.brameren.luedu.ui

import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.view.MotionEvent
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.brameren.luedu.AppRobot
import com.brameren.luedu.R
import com.brameren.luedu.data.repositories.sound.SoundCache
import com.brameren.luedu.device.push.FCMService
import com.brameren.luedu.device.push.PushManger
import com.brameren.luedu.domain.entity.game.QuestionLevel
import com.brameren.luedu.domain.repository.SoundRepository
import com.brameren.luedu.domain.usecase.auth.LoginUser
import com.brameren.luedu.domain.usecase.game.LoadRandomQuestion
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** J13-J17: pages, language, sound and music, the notification setting and push, from the start. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    @get:Rule
    val app = AppRobot()

    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    private fun openProfileRow(title: String) {
        app.launchAsGuest()
        app.click(R.id.profile_graph)
        app.waitFor("the $title row") { title in app.visibleTexts() }
        app.click(R.id.profileItem, title)
    }

    @Test
    fun aboutOpensItsPageInTheChosenScript() {
        openProfileRow("О апликацији")
        app.waitForScreen("PagesFragment")
        // The page's text is one string that starts with the title and contains the body's first
        // sentence.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().any { it.startsWith("О апликацији") && "Luedu је образовна апликација" in it })
    }

    @Test
    fun switchingToLatinChangesTheScreenAndTheQuestions() {
        openProfileRow("Писмо")
        app.waitFor("the language dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks item 1 of the script list and confirms it; the profile must then show its rows in
        // Latin script.
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitFor("the Latin profile") { "O aplikaciji" in app.visibleTexts() }
        assertTrue("the dialog is done", ShadowDialog.getShownDialogs().none { it.isShowing })
        // Loads a random easy question for sc4 from the database; after the switch its text must
        // come back in Latin script.
        val question = koin<LoadRandomQuestion>()(QuestionLevel.EASY, listOf("sc4")).blockingGet().getOrThrow()
        assertEquals("Koliko slova ima azbuka?", question.text)
    }

    private fun songPosition() = koin<SoundCache>().getCurrentSongPosition()

    @Test
    fun soundSettingsDriveThePlayerAndTheNextSongFollowsTheLastOne() {
        // Every media file reports a 1000 ms duration and no preparation delay to the shadow
        // player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        openProfileRow("Звук")
        app.waitForScreen("SoundFragment")
        val sound = koin<SoundRepository>()
        val slider = app.find<com.google.android.material.slider.Slider>(R.id.musicVolumeSlider)
        app.onActivity {
            // A tap at 30% of the slider's width sets a value below 85; the wait then checks that
            // the repository stored that same value.
            val x = slider.width * 0.3f
            val y = slider.height / 2f
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        }
        app.waitFor("the stored volume") { slider.value < 85f && sound.musicVolume == slider.value }

        app.waitFor("the playlist") { "Салса" in app.visibleTexts() }
        app.clickRow(R.id.titleView, "Салса")
        // Picking the salsa row makes it song position 1 and turns playSong on.
        app.waitFor("salsa to play") { songPosition() == 1 && sound.playSong }
        val player = app.onActivity { musicPlayer(it) }
        app.waitFor("the player to start") { player.isPlaying }
        // The button shows what it does: pause while a song plays, play while paused.
        assertEquals(R.drawable.ic_baseline_pause_circle_filled_24, playPauseIcon())
        app.click(R.id.playPauseBtn)
        app.waitFor("the pause") { !sound.playSong && !player.isPlaying }
        assertEquals(R.drawable.ic_baseline_play_circle_filled_24, playPauseIcon())

        app.click(R.id.shuffleSongsBtn)
        app.waitFor("shuffle on") { app.find<android.view.View>(R.id.shuffleSongsBtn).alpha == 1f }
        // Three hundred shuffled next-song calls are collected; the check only asks that the last
        // position, 14 of the 15, comes up among them.
        val shuffled = (1..300).map { sound.playNextSong(); songPosition() }.toSet()
        assertTrue("the last song comes up too", 14 in shuffled)
        // Turning repeat on switches shuffle off. The second click turns repeat off again, so the
        // completion below moves on to the next song.
        app.click(R.id.repeatSongBtn)
        app.waitFor("repeat on, shuffle off") {
            app.find<android.view.View>(R.id.repeatSongBtn).alpha == 1f && app.find<android.view.View>(R.id.shuffleSongsBtn).alpha == 0.5f
        }
        app.click(R.id.repeatSongBtn)

        // When a song ends, MainActivity's player asks for the next one.
        val position = songPosition()
        app.onActivity { shadowOf(musicPlayer(it)).invokeCompletionListener() }
        // With neither shuffle nor repeat on, the next song is the following position, wrapping
        // from 14 to 0.
        app.waitFor("the next song") { songPosition() == (position + 1) % 15 }

        // Closing the app releases its player.
        val last = app.onActivity { musicPlayer(it) }
        // Closing the scenario destroys the activity; its player must then be in END, the state
        // after release.
        app.scenario.close()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).state)
    }

    private fun musicPlayer(activity: MainActivity) =
        MainActivity::class.java.getDeclaredField("musicPlayer").apply { isAccessible = true }.get(activity) as MediaPlayer

    /**
     * Robolectric records which resource a drawable came from, so the icon is compared by its
     * resource id.
     */
    private fun playPauseIcon() = shadowOf(app.find<android.widget.ImageView>(R.id.playPauseBtn).drawable).createdFromResId

    @Test
    fun theNotificationSwitchIsWhatPushReads() {
        openProfileRow("Обавештења")
        app.waitForScreen("SettingsHolderFragment")
        // Push starts enabled before the switch is touched.
        assertTrue(koin<PushManger>().getPushEnabled())
        app.onActivity { activity ->
            val switch = activity.window.decorView.findViewById<CompoundButton>(androidx.preference.R.id.switchWidget)
            (switch.parent.parent as android.view.View).performClick()
        }
        app.idle()
        assertFalse(koin<PushManger>().getPushEnabled())
    }

    @Test
    fun pushSendsTheNewTokenAndShowsMessagesOnlyWhenOnAndLoggedIn() {
        app.launch()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val message = RemoteMessage(data = mapOf("title" to "Нови тест", "message" to "Тест почиње сутра"))

        service.onNewToken("token-before-login")
        service.onMessageReceived(message)
        // Before login, a new token is taken but a message shows no notification.
        assertEquals(0, notifications.allNotifications.size)

        koin<LoginUser>()("ucenik", "lozinka123").blockingGet().getOrThrow()
        service.onNewToken("token-after-login")
        // After login, the new token must reach the server under the user's id.
        app.waitFor("the token on the server") { app.server.pushIds["u1"] == "token-after-login" }
        service.onMessageReceived(message)
        assertEquals(1, notifications.allNotifications.size)

        // Turning the stored push flag off directly stops the next message from showing, so the
        // count stays at 1.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("global_push_enabled", false).commit()
        service.onMessageReceived(message)
        assertEquals(1, notifications.allNotifications.size)
    }
}
