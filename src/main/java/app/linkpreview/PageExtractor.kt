/*
 * Downloads a page with Jsoup and builds PageMetadata from its meta tags and main text.
 * fetchPageMetadata prefers Open Graph and Twitter tags through firstMetaContent, falls back to
 * the document title, then calls extractArticleText. extractArticleText removes boilerplate
 * elements from the document and takes text from the candidate container with the highest
 * paragraphScore. Any exception is logged and yields null, and so does a result with a blank
 * title.
 */
package app.linkpreview

import android.util.Log
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import java.net.URL

/** Fetches and parses a web page's title/description/OG image/article text. */
object PageExtractor {

    fun fetchPageMetadata(url: String): PageMetadata? =
        runCatching {
            val doc = Jsoup.connect(url)
                .userAgent(
                    "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/125.0 Mobile Safari/537.36",
                )
                .header("Accept-Language", "ko-KR,ko;q=0.9,en;q=0.8")
                .timeout(10_000)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .maxBodySize(2 * 1024 * 1024)
                .get()

            val title = firstMetaContent(doc, "og:title", "twitter:title")
                ?: doc.title().trim()
            val description = firstMetaContent(doc, "og:description", "description", "twitter:description")
                .orEmpty()
            val siteName = firstMetaContent(doc, "og:site_name").orEmpty()
            val imageUrl = firstMetaContent(doc, "og:image", "twitter:image")
                ?.let { raw ->
                    runCatching { URL(URL(doc.location()), raw).toString() }.getOrElse { raw }
                }
                .orEmpty()
            val content = extractArticleText(doc)

            PageMetadata(title = title, description = description, siteName = siteName, imageUrl = imageUrl, content = content)
        }
            .onFailure { Log.w("Garrenex", "html fetch failed for $url: ${it.message}") }
            .getOrNull()
            ?.takeIf { it.title.isNotBlank() }

    /**
     * Removes elements from the caller's document, so the document is changed after this call.
     */
    fun extractArticleText(doc: Document): String {
        doc.select(
            "script, style, nav, header, footer, aside, form, iframe, noscript, " +
                ".ad, .ads, .advertisement, [role=navigation], [role=banner], [role=contentinfo]",
        ).remove()

        val body = doc.body() ?: return ""
        // Candidates are added in the order article, main, selector matches, body. maxByOrNull
        // keeps the first of equal scores, so earlier candidates win ties. body is always added,
        // so the list is never empty.
        val candidates = buildList<Element> {
            doc.selectFirst("article")?.let(::add)
            doc.selectFirst("main")?.let(::add)
            addAll(
                doc.select("[role=main], #content, .content, .post, .entry-content, .article-body, #article-body"),
            )
            add(body)
        }
        val richest = candidates.maxByOrNull { paragraphScore(it) } ?: return ""
        val paragraphs = richest.select("p, h1, h2, h3, h4, li, blockquote, pre")
            .map { it.text().trim() }
            .filter { it.length >= 20 }
        // With fewer than three remaining blocks, the container's whole text is used instead.
        val text = if (paragraphs.size >= 3) {
            paragraphs.joinToString("\n\n")
        } else {
            richest.text().trim()
        }
        // Longer text is cut to 60,000 characters and an ellipsis is added.
        return if (text.length > 60_000) text.take(60_000) + "\u2026" else text
    }

    fun firstMetaContent(doc: Document, vararg names: String): String? {
        for (name in names) {
            // A name matches either the property or the name attribute. Names are tried in the
            // order given, and blank contents are skipped.
            val value = doc.selectFirst("meta[property=$name], meta[name=$name]")
                ?.attr("content")
                ?.trim()
            if (!value.isNullOrBlank()) return value
        }
        return null
    }

    fun paragraphScore(element: Element): Int {
        val paragraphChars = element.select("p").sumOf { it.text().length }
        val linkChars = element.select("a").sumOf { it.text().length }
        // Link text counts half against paragraph text: 1,000 paragraph characters with 400 link
        // characters score 800.
        return paragraphChars - linkChars / 2
    }
}
