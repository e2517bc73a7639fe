package app.ui.links

import com.garrenex.app.data.Link

internal class LinkFilter(
    private val query: String?,
    private val mode: Int,
) : (Link) -> Boolean {
    /**
     * Mode 0 matches category exactly, mode 1 needs the exact tag, anything else runs a
     * case-insensitive text search.
     */
    override fun invoke(l: Link): Boolean = when (mode) {
        0 -> query == null || l.category == query
        1 -> query == null || l.tags.contains(query)
        else -> {
            val q = query
            // A null or blank query keeps every link.
            if (q.isNullOrBlank()) {
                true
            } else {
                listOf(
                    l.title,
                    l.url,
                    l.description,
                    l.note,
                    l.siteName,
                    l.tags.joinToString(" "),
                ).any { (it ?: "").contains(q, ignoreCase = true) }
            }
        }
    }
}
