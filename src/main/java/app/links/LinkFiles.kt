/*
 * Reads a user-picked file into ImportedLink entries and writes saved links back out as CSV or
 * JSON. readLinksFromUri chooses a parser from the first real character or the markup it finds:
 * JSON (a bare array or an object with a "links" array), HTML anchors, or else URLs pulled from
 * plain text. Its result is deduplicated by URL, so the first entry for a URL wins. toJson writes
 * more fields than the JSON reader takes back: only url, title, category, note and tags return.
 */
package app.links

import android.app.Application
import android.net.Uri
import app.linkpreview.ImportedLink
import com.garrenex.app.data.Link
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup

fun readLinksFromUri(application: Application, uri: Uri): List<ImportedLink> {
    // An unopenable URI gives an empty list. The whole stream is read into memory and decoded as
    // UTF-8.
    val content = application.contentResolver.openInputStream(uri)?.use {
        String(it.readBytes(), Charsets.UTF_8)
    } ?: return emptyList()

    // Strips a byte-order mark and leading whitespace so the startsWith checks below see the first
    // real character.
    val cleaned = content.trimStart('\uFEFF', ' ', '\n', '\r', '\t')

    return when {
        cleaned.startsWith("{") || cleaned.startsWith("[") -> {
            // Any malformed JSON gives an empty list for the whole file, not a partial one.
            runCatching {
                val root = if (cleaned.startsWith("[")) JSONArray(cleaned)
                else JSONObject(cleaned).optJSONArray("links") ?: JSONArray()
                (0 until root.length()).mapNotNull { i ->
                    val obj = root.optJSONObject(i) ?: return@mapNotNull null
                    // optString returns "" for a missing key, so entries without a url, and
                    // entries that are not objects, are skipped.
                    val url = obj.optString("url")
                    if (url.isBlank()) return@mapNotNull null
                    ImportedLink(
                        url = url,
                        title = obj.optString("title"),
                        category = obj.optString("category"),
                        note = obj.optString("note"),
                        tags = obj.optJSONArray("tags")?.let { tagsArray ->
                            (0 until tagsArray.length()).map { t -> tagsArray.optString(t) }
                        } ?: emptyList()
                    )
                }
            }.getOrDefault(emptyList())
        }
        // The match is case-insensitive and can be anywhere in the text. A plain text file that
        // contains "<a" is also parsed as HTML.
        cleaned.contains("<a", ignoreCase = true) || cleaned.contains("<!DOCTYPE", ignoreCase = true) -> {
            runCatching {
                val doc = Jsoup.parse(cleaned)
                val links = doc.select("a[href]")
                links.mapNotNull { element ->
                    val href = element.attr("href")
                    // Keeps absolute http and https links only. Relative, mailto and javascript
                    // hrefs are dropped.
                    if (!href.startsWith("http")) return@mapNotNull null

                    var heading: String? = null
                    // Climbs from the nearest ancestor outward. The first ancestor whose previous
                    // sibling is an h3 names the category, which is cut to 30 characters.
                    for (parent in element.parents()) {
                        val prev = parent.previousElementSibling()
                        if (prev != null && prev.tagName() == "h3") {
                            heading = prev.text()
                            break
                        }
                    }

                    ImportedLink(
                        url = href,
                        title = element.text(),
                        category = (heading ?: "").take(30)
                    )
                }
            }.getOrDefault(emptyList())
        }
        else -> {
            val urls = Regex("https?://[^\\s<>\"']+").findAll(cleaned).map { it.value }.toList()
            urls.map { url -> ImportedLink(url = url) }
        }
    }.distinctBy { it.url }
}

/**
 * Writes a BOM, then every text field quoted, tags joined by ";", and createdAt as epoch
 * milliseconds, or 0 while it is unset.
 */
fun List<Link>.toCsv(): String = buildString {
    append("\uFEFF")
    append("url,title,category,note,tags,read,favorite,archived,createdAt\n")
    this@toCsv.forEach { link ->
        val row = listOf(
            quoteCsvField(link.url),
            quoteCsvField(link.title),
            quoteCsvField(link.category),
            quoteCsvField(link.note),
            quoteCsvField(link.tags.joinToString(";")),
            link.read.toString(),
            link.favorite.toString(),
            link.archived.toString(),
            (link.createdAt?.toDate()?.time ?: 0L).toString()
        )
        append(row.joinToString(","))
        append("\n")
    }
}

/**
 * Doubles inner quotes, so a"b becomes "a""b".
 */
fun quoteCsvField(value: String): String = "\"${value.replace("\"", "\"\"")}\""

fun List<Link>.toJson(): String {
    val array = JSONArray()
    forEach { link ->
        val obj = JSONObject()
        obj.put("url", link.url)
        obj.put("title", link.title)
        obj.put("description", link.description)
        obj.put("siteName", link.siteName)
        obj.put("category", link.category)
        obj.put("note", link.note)
        obj.put("tags", JSONArray(link.tags))
        obj.put("read", link.read)
        obj.put("favorite", link.favorite)
        obj.put("archived", link.archived)
        obj.put("createdAt", link.createdAt?.toDate()?.time ?: 0L)
        array.put(obj)
    }
    return JSONObject()
        .put("app", "Garrenex")
        .put("version", 1)
        .put("links", array)
        .toString(2)
}
