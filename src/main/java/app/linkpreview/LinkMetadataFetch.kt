/*
 * Picks a metadata source for one URL. YouTube hosts go to YouTube's oEmbed JSON endpoint, and
 * every other host goes to PageExtractor's HTML scraping. If the oEmbed request or its JSON
 * parsing throws, the HTML path is used instead. The call blocks on network I/O, and the HTML path
 * can return null.
 */
package app.linkpreview

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.jsoup.Jsoup

class LinkMetadataFetch(private val scope: CoroutineScope, private val url: String) {

    fun fetch(): PageMetadata? {
        // A URL that cannot be parsed, or that has no host, becomes "", which fails both YouTube
        // checks and goes to HTML scraping.
        val host = runCatching { Uri.parse(url).host?.lowercase() }.getOrNull().orEmpty()
        // endsWith also accepts subdomains such as m.youtube.com.
        val metadata = if (host.endsWith("youtube.com") || host == "youtu.be") {
            runCatching {
                val response = Jsoup.connect(
                    "https://www.youtube.com/oembed?url=${Uri.encode(url)}&format=json",
                )
                    .userAgent(
                        "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 " +
                            "(KHTML, like Gecko) Chrome/125.0 Mobile Safari/537.36",
                    )
                    .ignoreContentType(true)
                    .timeout(8000)
                    .execute()
                val root = JSONObject(response.body())
                PageMetadata(
                    title = root.optString("title"),
                    description = root.optString("author_name").takeIf(String::isNotBlank)
                        ?.let { "채널: $it" }.orEmpty(),
                    siteName = "YouTube",
                    imageUrl = root.optString("thumbnail_url"),
                    content = "",
                )
            }.getOrElse {
                Log.w("Garrenex", "youtube oembed failed: ${it.message}")
                PageExtractor.fetchPageMetadata(url)
            }
        } else {
            PageExtractor.fetchPageMetadata(url)
        }
        Log.d("Garrenex", "metadata for $url -> ${metadata?.title} (img=${metadata?.imageUrl?.isNotBlank()}, text=${metadata?.content?.length})")
        return metadata
    }
}
