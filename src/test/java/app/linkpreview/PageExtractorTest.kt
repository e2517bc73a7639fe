/*
 * Serves two fixed pages from a local JDK HttpServer and checks PageExtractor.fetchPageMetadata
 * against them. The article page carries both a plain title and an og:title, a relative og:image
 * and a long nav paragraph outside the article; the untitled page has no title at all. JUnit
 * builds a new instance, and so a new server, for every test, and stop shuts it down afterwards.
 */
package app.linkpreview

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PageExtractorTest {
    /**
     * Port 0 lets the system pick a free port, which base reads back from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/article") { ex ->
            val body = """
                <html><head><title> Plain title </title>
                <meta property="og:title" content=" Open Graph title ">
                <meta name="description" content="About the page">
                <meta property="og:image" content="/img/cover.png"></head>
                <body><nav><p>${"Navigation text that is long enough ".repeat(3)}</p></nav>
                <article><p>${"First paragraph of the article. ".repeat(3)}</p>
                <p>${"Second paragraph of the article. ".repeat(3)}</p><p>short</p>
                <p>${"Third paragraph of the article. ".repeat(3)}</p></article></body></html>
            """.trimIndent().toByteArray()
            // The body length must be sent before writing, and closing the body through use ends
            // the exchange.
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        createContext("/untitled") { ex ->
            val body = "<html><body><p>no title</p></body></html>".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun readsMetaTagsAndTheArticleParagraphs() {
        val meta = PageExtractor.fetchPageMetadata("$base/article")!!
        // og:title is preferred over the title element, and its surrounding spaces are trimmed.
        assertEquals("Open Graph title", meta.title)
        assertEquals("About the page", meta.description)
        // The relative image path is resolved against the page's URL.
        assertEquals("$base/img/cover.png", meta.imageUrl)
        // Only the three long article paragraphs may remain, so both the nav text and the one-word
        // paragraph must be dropped.
        val paragraphs = meta.content.split("\n\n")
        assertEquals(3, paragraphs.size)
        assertTrue(paragraphs.all { it.contains("paragraph of the article") })
    }

    @Test
    fun aPageWithoutTitleOrServerGivesNothing() {
        assertNull(PageExtractor.fetchPageMetadata("$base/untitled"))
        // After stop the second fetch cannot connect, and a failed fetch must also give null.
        stop()
        assertNull(PageExtractor.fetchPageMetadata("$base/article"))
    }
}
