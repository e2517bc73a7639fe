/*
 * Tests SaveOutbox, which holds link saves in entries, a state flow of PendingSave items with a
 * status and a detail. The first test uses the outbox from SaveOutbox.get against a local HTTP
 * server, so the page metadata and the on-device word index can be checked. The other tests build
 * the outbox through outbox() with MemoryStorage, a scheduling counter and a deliver function that
 * fails in a chosen way. Nothing in those tests touches the network.
 */
package com.garrenex.app.data

import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SaveOutboxTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Keeps outbox storage in memory. quarantine records each value the outbox sets aside, so a
     * test can check it.
     */
    private class MemoryStorage(var text: String? = null) : OutboxStorage {
        val quarantined = mutableListOf<String>()
        override fun read() = text
        override fun write(value: String) { text = value }
        override fun quarantine(value: String) { quarantined += value }
    }

    /**
     * Counts calls to the scheduling callback given to SaveOutbox. A new test instance starts it
     * at zero.
     */
    private var scheduled = 0
    private fun outbox(storage: OutboxStorage, deliver: suspend (PendingSave) -> SaveDelivery) =
        SaveOutbox("u", storage, { "u" }, { scheduled++ }, deliver)

    /**
     * Sets up the test WorkManager on the application context before each test.
     */
    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    @Test
    fun submittedLinkIsSavedUncategorisedWhenItsCategoryIsGoneAndGetsThePagesMetadata() = runBlocking {
        val uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
        // Port 0 makes the system pick a free port, which is read back from server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The page's title, author meta, keywords and body text are what the saved link and
            // the word index are expected to pick up.
            createContext("/page") { ex ->
                val html = "<html><head><title>Page</title><meta name=author content=Kim>" +
                    "<meta name=keywords content='kotlin, outbox'></head><body><p>Saved words</p></body></html>"
                // A length of 0 sends the body chunked, ending when the stream is closed.
                ex.sendResponseHeaders(200, 0)
                ex.responseBody.use { it.write(html.toByteArray()) }
            }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/page"
            val outbox = SaveOutbox.get(context, uid)
            // The category Gone was never created for this user, so the link is saved
            // uncategorised, as the entry's detail reports.
            val result = outbox.submit(url, "", "Gone", "memo", listOf("t")) as SaveResult.Created
            assertEquals("done" to "저장 위치가 삭제되어 미분류에 저장했어요", outbox.entries.value.single().let { it.status to it.detail })
            val repo = LinkRepository()
            val link = withTimeout(10_000) {
                // Metadata arrives after submit returns, so the test polls every 50 ms, for up to
                // ten seconds, until the title becomes Page.
                while (repo.findByUrl(uid, url)?.title != "Page") delay(50)
                repo.findByUrl(uid, url)!!
            }
            // siteName comes from the author meta, the memo is kept, and the category is empty.
            assertEquals(listOf(result.id, "", "Kim", "memo"), listOf(link.id, link.category, link.siteName, link.note))
            // The index file appears asynchronously in noBackupFilesDir. Words from the body and
            // the keywords are expected in lower case.
            val index = File(context.noBackupFilesDir, "link-index.txt")
            withTimeout(10_000) { while (!index.exists()) delay(50) }
            assertTrue(index.readLines().containsAll(listOf("saved", "words", "kotlin", "outbox")))
            // The same URL again is left as it is.
            assertEquals(SaveResult.Duplicate(link), outbox.submit(url, "", "", "", emptyList()))
            // The outbox still holds a single entry, whose detail now reports the duplicate.
            assertEquals("이미 저장된 링크예요. 기존 정보를 유지했어요", outbox.entries.value.single().detail)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun rejectedSaveFailsUntilRetried() = runBlocking {
        // Every delivery fails with SaveRejectedException.
        val outbox = outbox(MemoryStorage()) { throw SaveRejectedException() }
        // The rejection does not reach the caller: submit returns Queued and marks the entry
        // failed.
        val queued = outbox.submit("https://a.example/x", "", "", "", emptyList()) as SaveResult.Queued
        assertEquals("저장 대기함에 남겼어요. 확인 후 다시 시도해 주세요", queued.message)
        assertEquals("failed", outbox.entries.value.single().status)
        outbox.retry()
        assertEquals("pending" to "다시 저장을 시도해요", outbox.entries.value.single().let { it.status to it.detail })
        // Two scheduling calls have been made by this point, counting submit and retry.
        assertEquals(2, scheduled)
    }

    @Test
    fun fullOutboxRefusesTheNextSave() {
        // With 200 entries already stored, the outbox counts as full.
        val stored = JSONArray((1..200).map { PendingSave("$it", "https://a.example/$it", "", "", "", emptyList()).json() })
        val outbox = outbox(MemoryStorage(stored.toString())) { error("not delivered") }
        // The refusal is an IllegalArgumentException carrying the user-facing message, and the
        // entry count stays at 200.
        val error = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { outbox.submit("https://a.example/new", "", "", "", emptyList()) }
        }
        assertEquals("저장 대기함이 가득 찼어요. 연결 후 다시 시도해 주세요.", error.message)
        assertEquals(200, outbox.entries.value.size)
    }

    @Test
    fun corruptStorageIsQuarantinedAndTheOutboxStartsEmpty() {
        val storage = MemoryStorage("not json")
        // Text that cannot be parsed gives an empty outbox, and the raw text goes to quarantine
        // once.
        assertEquals(emptyList<PendingSave>(), outbox(storage) { error("unused") }.entries.value)
        assertEquals(listOf("not json"), storage.quarantined)
    }
}
