/*
 * Runs ReminderWorker on a freshly created account's links. A new link, and four-day-old links
 * marked read or archived, give a successful run that posts nothing. One more four-day-old link
 * with neither flag makes the next run post notification 1001. That notification counts one link,
 * opens the unread filter when tapped, and offers a single archive action for just that link.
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ReminderWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(NotificationManager::class.java)!!
    private val repo = LinkRepository()

    @Test
    fun remindsOfLinksUnreadForMoreThanThreeDaysOnly() = runBlocking {
        // Granted first because posting notifications needs this runtime permission on Android 13
        // and later.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
        // 4 × 86,400,000 ms is four days, one day past the three-day line.
        val fourDaysAgo = Timestamp(Date(System.currentTimeMillis() - 4 * 86_400_000L))
        // Adds a link, then backdates its createdAt and sets any extra fields; returns the id that
        // repo.add gave, which also names the Firestore document.
        suspend fun aged(url: String, vararg fields: Pair<String, Any>) = repo.add(uid, url).also {
            FirebaseFirestore.getInstance().collection("users").document(uid).collection("links").document(it)
                .update(mapOf("createdAt" to fourDaysAgo, *fields)).await()
        }
        repo.add(uid, "https://m.example/new")
        aged("https://m.example/read", "read" to true)
        aged("https://m.example/archived", "archived" to true)
        // Builds a new worker on every call and blocks until doWork returns.
        val run = { runBlocking { TestListenableWorkerBuilder<ReminderWorker>(app).build().doWork() } }
        assertEquals(Result.success(), run())
        assertTrue(shadowOf(nm).allNotifications.isEmpty())

        val stale = aged("https://m.example/stale")
        assertEquals(Result.success(), run())
        val n = shadowOf(nm).getNotification(1001)
        assertEquals("3일 넘게 안 읽은 링크 1개", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(shadowOf(n.contentIntent).savedIntent.getBooleanExtra("filter_unread", false))
        val action = shadowOf(n.actions.single().actionIntent).savedIntent
        assertEquals(ArchiveStaleReceiver::class.java.name, action.component?.className)
        assertEquals(listOf(stale), action.getStringArrayExtra("ids")?.toList())
        assertEquals(uid, action.getStringExtra("uid"))
    }
}
