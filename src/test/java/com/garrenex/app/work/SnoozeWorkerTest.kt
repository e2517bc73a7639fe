/*
 * Tests SnoozeWorker on links whose snoozeUntil is set relative to now. A first run announces, in
 * notification 1003, only unarchived links that fell due within the last 24 hours and not later
 * than now. Their titles appear as bullet lines in the big text, and a second run posts nothing
 * for the same link. With more than five due links, the big text shows five and then a count of
 * the rest.
 */
package com.garrenex.app.work

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import com.garrenex.app.data.LinkRepository
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SnoozeWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(NotificationManager::class.java)!!
    private val repo = LinkRepository()
    private lateinit var uid: String

    @Before
    fun signIn() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
    }

    /**
     * Adds a titled link, then sets snoozeUntil minutesAgo minutes in the past (a negative value
     * puts it in the future) together with the archived flag.
     */
    private suspend fun snoozed(title: String, minutesAgo: Long, archived: Boolean = false) {
        val id = repo.add(uid, "https://s.example/$title", title)
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("links").document(id)
            .update(mapOf("snoozeUntil" to Timestamp(Date(System.currentTimeMillis() - minutesAgo * 60_000)), "archived" to archived))
            .await()
    }

    private fun run() = runBlocking { TestListenableWorkerBuilder<SnoozeWorker>(app).build().doWork() }

    private fun bigText() = shadowOf(nm).getNotification(1003).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString()

    @Test
    fun announcesLinksDueSinceTheLastRunOnce() = runBlocking {
        snoozed("before", 25 * 60) // before the first run's window, which starts 24 h back
        snoozed("due", 1)
        snoozed("later", -60)
        snoozed("archived", 1, archived = true)
        assertEquals(Result.success(), run())
        val notification = shadowOf(nm).getNotification(1003)
        assertEquals("다시 볼 시간이 된 링크 1개", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("• due", bigText())
        // Clearing first means the empty check below shows that the second run posted nothing for
        // the link already announced.
        nm.cancelAll()
        run()
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }

    @Test
    fun moreThanFiveDueLinksEndWithTheRestCount() = runBlocking {
        (7 downTo 1).forEach { snoozed("l$it", it.toLong()) }
        run()
        assertEquals(listOf("• l7", "• l6", "• l5", "• l4", "• l3", "외 2개"), bigText().lines())
    }
}
