/*
 * Builds a link predicate from a query and a mode. Mode 0 needs an exact category match, mode 1
 * needs the tag, and any other mode searches the text fields.
 */
package app.ui.links

import com.garrenex.app.data.Link

internal class LinkFilter(
    private val query: String?,
    private val mode: Int,
) : (Link) -> Boolean {
    override fun invoke(link: Link): Boolean = when (mode) {
        0 -> query == null || link.category == query
        1 -> query == null || link.tags.contains(query)
        else -> {
            val q = query
            // A null or blank query passes every link. Otherwise any case-insensitive substring
            // hit passes, with null fields treated as empty.
            if (q.isNullOrBlank()) {
                true
            } else {
                listOf(
                    link.title,
                    link.url,
                    link.description,
                    link.note,
                    link.siteName,
                    link.tags.joinToString(" "),
                ).any { (it ?: "").contains(q, ignoreCase = true) }
            }
        }
    }
}
