/*
 * Each test signs in a new user, starts MainActivity and drives it through Screens and Forms. It
 * then reads the stored URLs back from LinkRepository, polling because the write lands after the
 * click returns. The sheet test checks that tracking parameters are stripped, that a duplicate is
 * refused, and that a maintenance flag in the app config document blocks saving. The clipboard
 * test checks when the banner appears and that turning detection off skips reading the clip. The
 * last test serves a page from a local HTTP server and checks the fields written back to the link.
 */
package com.garrenex.app

import android.content.ClipData
import android.content.ClipboardManager
import com.garrenex.app.Forms.poll
import com.garrenex.app.Forms.type
import com.garrenex.app.Screens.click
import com.garrenex.app.Screens.newUser
import com.garrenex.app.Screens.start
import com.garrenex.app.Screens.texts
import com.garrenex.app.data.LinkRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Saving links in MainActivity: the add-link sheet, the clipboard banner, and the page details fetched after a save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavingLinksTest {
    private val repo = LinkRepository()
    /**
     * Matches the empty-list message. Tests wait on it so the signed-in list has loaded before
     * they act.
     */
    private val empty: (List<String>) -> Boolean = { "아직 저장한 링크가 없어요" in it }

    @After
    fun finish() = Screens.finish()

    /**
     * Reads the stored links once, blocking, so the checks see what the repository holds, not what
     * the screen shows.
     */
    private fun urls(uid: String) = runBlocking { repo.getLinksOnce(uid) }.map { it.url }

    @Test
    fun theAddSheetSavesTheCleanedUrlOnceAndNothingDuringMaintenance() {
        val uid = newUser()
        val view = start().window.decorView
        texts(view, empty)
        // Opens the sheet, types into its only text field and presses its add button. The sheet
        // has its own window, so it is looked up through Forms.dialog.
        fun add(text: String) {
            click(view, "링크 추가")
            val sheet = Forms.dialog()
            type(sheet, 0, text)
            click(sheet, "링크 추가")
        }
        add("example.com/a?gclid=1")
        // The gclid parameter is removed and an https scheme is added.
        assertEquals(listOf("https://example.com/a"), poll({ urls(uid) }) { it.isNotEmpty() })
        // The same text cleans to the same URL, so it is refused with the already-saved message
        // and the count stays at 1.
        add("example.com/a?gclid=1")
        assertTrue("이미 저장된 링크예요" in texts(view) { "이미 저장된 링크예요" in it })
        assertEquals(1, urls(uid).size)
        val config = FirebaseFirestore.getInstance().collection("config").document("app")
        // The config document is shared by all users. The finally block deletes it so later tests
        // can save again.
        runBlocking { config.set(mapOf("maintenance" to true)).await() }
        try {
            // Waits for the maintenance notice, so the flag has reached the app before a save is
            // tried.
            texts(view) { "점검 중" in it }
            add("example.com/b")
            val refused = "지금은 점검 중이라 저장할 수 없어요. 잠시 후 다시 시도해 주세요."
            assertTrue(refused in texts(view) { refused in it })
            assertEquals(1, urls(uid).size)
        } finally {
            runBlocking { config.delete().await() }
        }
    }

    @Test
    fun aUrlOnTheClipboardIsOfferedOnceUnlessSavedOrSwitchedOff() {
        val uid = newUser()
        repo.add(uid, "https://saved.example/s", "Already saved")
        val activity = start()
        val view = activity.window.decorView
        val vm = activity.viewModel
        texts(view) { "Already saved" in it }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        fun copy(text: String) {
            clipboard.setPrimaryClip(ClipData.newPlainText("copied", text))
            // The clipboard is checked when the window gains focus, so each copy is followed by a
            // focus change.
            activity.onWindowFocusChanged(true)
        }
        val banner = "클립보드에 링크가 있어요"
        // The URL is picked out of the surrounding words and its fbclid parameter dropped.
        copy("see https://e.example/p?fbclid=1")
        assertTrue("https://e.example/p" in texts(view) { banner in it })
        click(view, "저장")
        // Saving adds it beside the link stored earlier, and the banner then goes away.
        assertTrue("https://e.example/p" in poll({ urls(uid) }) { it.size == 2 })
        assertTrue(banner !in texts(view) { banner !in it })
        copy("https://f.example/q")
        assertTrue("https://f.example/q" in texts(view) { banner in it })
        // Dismissing clears the offer without saving anything, so there are still two links.
        click(view, "닫기")
        assertNull(vm.clipboardUrl.value)
        assertEquals(2, urls(uid).size)
        // The URL just offered, and a URL already saved, raise no banner.
        copy("https://f.example/q")
        assertNull(vm.clipboardUrl.value)
        copy("https://saved.example/s")
        assertNull(vm.clipboardUrl.value)
        vm.setClipboardDetect(false)
        try {
            // Waits until the stored setting reaches the view model's state. Before then, a focus
            // change could still read the clip.
            poll({ vm.prefsState.value.clipboard }) { !it }
            // Switched off, the clip is not even read.
            var read = false
            // A CharSequence whose toString sets read, so any conversion of the clip text to a
            // String is noticed.
            val text = object : CharSequence by "https://g.example/r" { override fun toString() = "https://g.example/r".also { read = true } }
            clipboard.setPrimaryClip(ClipData("copied", arrayOf("text/plain"), ClipData.Item(text)))
            // Cleared after the clip is set, so only a read during the focus change counts.
            read = false
            activity.onWindowFocusChanged(true)
            assertFalse(read)
            assertNull(vm.clipboardUrl.value)
        } finally {
            // Turns detection back on and waits for the state to show it.
            vm.setClipboardDetect(true)
            poll({ vm.prefsState.value.clipboard }) { it }
        }
    }

    @Test
    fun theSavedPageDetailsAreWrittenToTheLink() {
        // Port 0 lets the system choose a free port, read back below from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The page has both a title tag and og tags, an og image with a relative path, and
            // three article paragraphs. This lets the checks tell which sources were used.
            createContext("/page") { ex ->
                val body = """
                    <html><head><title>Plain title</title>
                    <meta property="og:title" content="Page title"><meta property="og:description" content="What it is about">
                    <meta property="og:site_name" content="Local site"><meta property="og:image" content="/cover.png"></head>
                    <body><article><p>${"The first paragraph of the page. ".repeat(2)}</p>
                    <p>${"The second paragraph of the page. ".repeat(2)}</p><p>${"The third paragraph of the page. ".repeat(2)}</p>
                    </article></body></html>
                """.trimIndent().toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            // Inside apply this resolves to HttpServer's own start, not Screens.start, and starts
            // the server.
            start()
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // Nothing listens on this port, so its page cannot be fetched.
            val gone = "http://127.0.0.1:${ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }}/gone"
            val uid = newUser()
            val activity = start()
            texts(activity.window.decorView, empty)
            // The unreachable link is saved first. The poll waits only for the served page's
            // title.
            activity.viewModel.saveUrl(gone)
            activity.viewModel.saveUrl("$base/page")
            val links = poll({ runBlocking { repo.getLinksOnce(uid) } }) { list -> list.any { it.title == "Page title" } }
            val page = links.single { it.url == "$base/page" }
            assertEquals(
                listOf("Page title", "What it is about", "Local site", "$base/cover.png"),
                listOf(page.title, page.description, page.siteName, page.imageUrl),
            )
            // The content keeps paragraphs apart with blank lines, and all three are there.
            assertEquals(3, page.content.split("\n\n").count { it.contains("paragraph of the page") })
            val unfetched = links.single { it.url == gone }
            // A page that cannot be fetched still leaves the link saved, with every fetched field
            // empty.
            assertEquals(listOf("", "", "", "", ""), listOf(unfetched.title, unfetched.description, unfetched.siteName, unfetched.imageUrl, unfetched.content))
        } finally {
            server.stop(0)
        }
    }
}
