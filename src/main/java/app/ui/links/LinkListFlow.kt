package app.ui.links

import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs
import com.garrenex.app.data.SortMode

private suspend fun linkListFlow(
    state: Quad<List<Link>, String, ViewStatus, String>,
    query: String?,
    hideRead: Boolean,
    prefs: Prefs,
): List<Link> {
    // Filters run lazily in this order, and nothing is evaluated until toList() at the end.
    val stage1 = state.first.asSequence()
        .filter(C5.a_2(state.third, 4))
        .filter(LinkFilter(query, 0))
        .filter(VideoFilter(hideRead))
        .filter(LinkFilter(state.fourth, 1))
        .filter(LinkFilter(state.second, 2))

    // This when is used as a value with no else, so it has to cover every SortMode.
    return when (prefs.sort) {
        SortMode.RECENT -> stage1.sortedWith(LinkComparator(3))
        SortMode.OLDEST -> stage1.sortedWith(LinkComparator(1))
        SortMode.TITLE -> stage1.sortedWith(LinkComparator(2))
        SortMode.DOMAIN -> stage1.sortedWith(F0.L_2(LinkComparator(0), 5))
    }.toList()
}
