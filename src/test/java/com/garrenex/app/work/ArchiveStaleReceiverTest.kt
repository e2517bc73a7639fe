/*
 * Broadcasts link ids and a uid to ArchiveStaleReceiver. The receiver should archive and mark read
 * only the listed links, and only when the uid matches the signed-in user. send posts a
 * notification under id 1001 first and asserts the broadcast cancelled it, whichever uid is sent.
 */
package com.garrenex.app.work

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.garrenex.app.data.LinkRepository
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ArchiveStaleReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(NotificationManager::class.java)!!
    private val repo = LinkRepository()

    private fun send(uid: String, vararg ids: String) {
        // The notification is posted so that its removal by the receiver can be checked.
        nm.notify(1001, NotificationCompat.Builder(app, "reminder").setSmallIcon(com.garrenex.app.R.drawable.ic_stat_link).build())
        app.sendBroadcast(Intent(app, ArchiveStaleReceiver::class.java).putExtra("ids", arrayOf(*ids)).putExtra("uid", uid))
        // Idling the main looper delivers the broadcast so onReceive runs before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(nm).getNotification(1001))
    }

    @Test
    fun archivesTheGivenLinksOnlyForTheSignedInUser() = runBlocking {
        val uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
        val (a, b, c) = (1..3).map { repo.add(uid, "https://r.example/$it") }
        // The receiver returns before archiving when the uid differs, so this reads the final state.
        send("someone-else", a, b)
        assertEquals(0, repo.getLinksOnce(uid).count { it.archived })
        send(uid, a, b)
        // Archiving finishes after onReceive returns, so the test polls every 20 ms, for up to
        // five seconds, until both links are archived and read.
        withTimeout(5_000) { while (repo.getLinksOnce(uid).count { it.archived && it.read } < 2) delay(20) }
        assertEquals(setOf(a, b), repo.getLinksOnce(uid).filter { it.archived }.map { it.id }.toSet())
        // The link that was not listed stays unread.
        assertEquals(false, repo.getLinksOnce(uid).single { it.id == c }.read)
    }
}
