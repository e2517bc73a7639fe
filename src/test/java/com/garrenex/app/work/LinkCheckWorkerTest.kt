/*
 * Runs LinkCheckWorker once over a signed-in user's links, against a local HTTP server, and checks
 * what it writes. A 404 or an unreachable address marks the link dead, and each checked link gets
 * checkedAt. A refused write makes the worker retry, and a signed-out run sends no requests. hits
 * counts every request the server receives. @Before starts the server and creates the account, and
 * @After stops the server.
 */
package com.garrenex.app.work

import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import com.garrenex.app.data.LinkRepository
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class LinkCheckWorkerTest {
    private val repo = LinkRepository()
    /**
     * Counts every request so the signed-out test can show that nothing was fetched.
     */
    private val hits = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Refuses HEAD, as some servers do, so every answer comes from the GET.
        createContext("/") {
            hits.incrementAndGet()
            // The account signs out while its links are checked, so the check's write is refused.
            if (it.requestURI.path == "/sign-out") FirebaseAuth.getInstance().signOut()
            // A length of -1 sends no body. HEAD gets 405, GET on /live gets 200, and any other
            // path gets 404.
            it.sendResponseHeaders(if (it.requestMethod == "HEAD") 405 else if (it.requestURI.path == "/live") 200 else 404, -1)
            it.close()
        }
    }
    /**
     * Built from the port the system picked when the server was created on port 0.
     */
    private val base = "http://127.0.0.1:${server.address.port}"
    private lateinit var uid: String
    private val email = "${UUID.randomUUID()}@example.com"

    @Before
    fun start() = runBlocking {
        server.start()
        uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword(email, "secret1").await().user!!.uid
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Builds the worker and calls doWork directly, without going through WorkManager scheduling.
     */
    private fun run() = runBlocking {
        TestListenableWorkerBuilder<LinkCheckWorker>(RuntimeEnvironment.getApplication()).build().doWork()
    }

    @Test
    fun pagesThatAnswer404OrCannotBeReachedAreDead() = runBlocking {
        // The socket binds a free port and closes at once, so nothing listens on that port and the
        // link cannot be reached.
        val closedPort = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val live = repo.add(uid, "$base/live")
        val gone = repo.add(uid, "$base/gone")
        val unreachable = repo.add(uid, "http://127.0.0.1:$closedPort/")
        assertEquals(Result.success(), run())
        val links = repo.getLinksOnce(uid).associateBy { it.id }
        assertEquals(listOf(false, true, true), listOf(live, gone, unreachable).map { links.getValue(it).dead })
        // Each of the three links, the unreachable one included, gets a checkedAt.
        assertEquals(3, links.values.count { it.checkedAt != null })
    }

    @Test
    fun aRefusedWriteRetries() = runBlocking {
        val link = repo.add(uid, "$base/sign-out")
        // The refused write gives Result.retry rather than success.
        assertEquals(Result.retry(), run())
        // Signing back in is needed to read the link, which shows that checkedAt was never
        // written.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").await()
        assertEquals(null, repo.getLinksOnce(uid).single { it.id == link }.checkedAt)
    }

    @Test
    fun signedOutChecksNothing() = runBlocking {
        repo.add(uid, "$base/live")
        FirebaseAuth.getInstance().signOut()
        assertEquals(Result.success(), run())
        // The worker made no request at all while signed out.
        assertEquals(0, hits.get())
    }
}
