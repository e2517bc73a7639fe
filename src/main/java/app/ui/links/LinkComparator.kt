/*
 * Orders links by one of four numbered keys: host, oldest first, lower-cased display title, or
 * newest first.
 */
package app.ui.links

import com.garrenex.app.data.Link
import java.util.Comparator
import java.util.Locale

internal class LinkComparator(
    private val sortKey: Int,
) : Comparator<Link> {
    override fun compare(a: Link, b: Link): Int = when (sortKey) {
        0 -> compareValues(a.host, b.host)
        // A missing createdAt counts as Long.MAX_VALUE, so undated links sort last when oldest
        // first and first in the newest-first branch.
        1 -> compareValues(a.createdAt?.toDate()?.time ?: Long.MAX_VALUE, b.createdAt?.toDate()?.time ?: Long.MAX_VALUE)
        2 -> compareValues(a.displayTitle.lowercase(Locale.ROOT), b.displayTitle.lowercase(Locale.ROOT))
        else -> compareValues(b.createdAt?.toDate()?.time ?: Long.MAX_VALUE, a.createdAt?.toDate()?.time ?: Long.MAX_VALUE)
    }
}
