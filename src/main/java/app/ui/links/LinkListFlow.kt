/*
 * Takes a snapshot of links and filters it by status, category, video flag, tag and text query,
 * then sorts the result by the preferred mode. In the Quad, a holds the links, b the text query, c
 * the status and d the tag. The sequence is lazy, so no filter runs until sorting pulls the items.
 */
package app.ui.links

import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs
import com.garrenex.app.data.SortMode

internal suspend fun linkListFlow(
    state: Quad<List<Link>, String, StatusFilter, String?>,
    category: String?,
    videosOnly: Boolean,
    prefs: Prefs,
): List<Link> {
    val stage1 = state.a.asSequence()
        .filter { link ->
            // The home filter: every status but the archive leaves archived links out.
            when (state.c) {
                StatusFilter.ALL -> !link.archived
                StatusFilter.UNREAD -> !link.read && !link.archived
                StatusFilter.FAVORITE -> link.favorite && !link.archived
                StatusFilter.ARCHIVED -> link.archived
            }
        }
        .filter(LinkFilter(category, 0))
        .filter(VideoFilter(videosOnly))
        .filter(LinkFilter(state.d, 1))
        .filter(LinkFilter(state.b, 2))

    return when (prefs.sort) {
        SortMode.NEWEST -> stage1.sortedWith(LinkComparator(3))
        SortMode.OLDEST -> stage1.sortedWith(LinkComparator(1))
        SortMode.TITLE -> stage1.sortedWith(LinkComparator(2))
        // The domain sort breaks host ties newest first, so undated links on the same host come
        // first.
        SortMode.DOMAIN -> stage1.sortedWith(LinkComparator(0).then(LinkComparator(3)))
    }.toList()
}
