/*
 * Starts ListenService through Robolectric's service controller and checks its reaction to each
 * intent action against the session held in ListenControls. With no session it stops itself,
 * TOGGLE changes playback and refreshes the foreground notification, and STOP ends the session and
 * the service. @After calls ListenControls.stop if it is set, so a session does not carry into the
 * next test.
 */
package com.garrenex.app.util

import android.app.Notification
import android.content.Intent
import android.os.Looper
import listen.ListenControls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListenServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs onCreate and then onStartCommand with the given action, or with no action when it is
     * null.
     */
    private fun start(action: String?) = Robolectric
        .buildService(ListenService::class.java, Intent(app, ListenService::class.java).setAction(action))
        .create().startCommand(0, 0).get()

    @After
    fun endSession() {
        ListenControls.stop?.invoke()
    }

    @Test
    fun withoutSessionTheServiceStopsItself() {
        assertTrue(shadowOf(start(null)).isStoppedBySelf)
    }

    @Test
    fun toggleReachesTheSessionAndTheNotificationFollowsIt() {
        ListenControls.start(app, "긴 글", "본문")
        val service = start("com.garrenex.app.listen.TOGGLE")
        // Idling the main looper lets the toggle and the notification refresh run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        // After the toggle, the session is not playing.
        assertEquals(false, ListenControls.state.value?.playing)
        assertFalse(shadowOf(service).isStoppedBySelf)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("긴 글", notification.extras.getString(Notification.EXTRA_TITLE))
        // The notification's title is the session title, and its first action offers play,
        // matching the paused state.
        assertEquals("재생", notification.actions[0].title)
    }

    @Test
    fun stopEndsTheSessionAndTheService() {
        ListenControls.start(app, "긴 글", "본문")
        val service = start("com.garrenex.app.listen.STOP")
        assertNull(ListenControls.state.value)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
