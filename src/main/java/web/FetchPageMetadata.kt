package web

import app.linkpreview.PageExtractor
import org.jsoup.Jsoup

/** What the save outbox reads from a saved page. Absent values are empty. */
class PageInfo(
    val title: String,
    val author: String,
    val description: String,
    val keywords: List<String>,
    val content: String
)

/**
 * Fetches the page once and reads it with PageExtractor's rules, adding the author and keywords
 * meta tags. Null when the fetch fails (including HTTP error pages) or the title is blank.
 */
fun fetchPageMetadata(url: String): PageInfo? = runCatching {
    val doc = Jsoup.connect(url).timeout(10_000).maxBodySize(2 * 1024 * 1024).get()
    PageInfo(
        title = PageExtractor.firstMetaContent(doc, "og:title", "twitter:title") ?: doc.title().trim(),
        author = PageExtractor.firstMetaContent(doc, "author").orEmpty(),
        description = PageExtractor.firstMetaContent(doc, "og:description", "description", "twitter:description").orEmpty(),
        keywords = PageExtractor.firstMetaContent(doc, "keywords").orEmpty()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() },
        // Last, because extractArticleText removes elements from doc.
        content = PageExtractor.extractArticleText(doc)
    )
}.getOrNull()?.takeIf { it.title.isNotBlank() }
