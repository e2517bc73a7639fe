/*
 * Fills the list scope in a fixed order. First comes a FilterChipContent header, then one
 * ItemRowContent row per entry of itemsState, then an optional untagged FilterChipContent, and
 * last a TrailingItemContent.
 */
package app.ui.links

import java.util.ArrayList

internal class SortedListContent(
    val scrollState: U.X_2,
    val selectedState: U.U0_2,
    val itemsState: U.U0_2,
    val items: ArrayList<String>,
    val counts: Map<String, Int>,
    val viewModel: LinkViewModel
) : (B.h_2) -> Unit {
    override fun invoke(scope: B.h_2) {
        // The header uses the items captured at construction, while the rows read itemsState.value
        // at call time.
        val header = FilterChipContent(items, viewModel, selectedState, 1)
        B.h_2.n(scope, c0.d_2(header, true, -2029245499))
        val list = itemsState.value as List<String>
        val size = list.size
        val contentType = ListIndexAccessor(0, list)
        val itemContent = ItemRowContent(list, counts, viewModel, selectedState)
        val content = c0.d_2(itemContent, true, -632812321)
        scope.c.a(size, B.e_2(null, contentType, content))
        // Entries saved without a tag are counted under the empty key.
        val untagged = counts[""]
        // Example: counts[""] = 3 with an empty list adds no chip; a missing key counts as 0.
        if ((untagged ?: 0) > 0 && !(itemsState.value as List<*>).isEmpty()) {
            val untaggedChip = FilterChipContent(counts, viewModel, selectedState, 2)
            B.h_2.n(scope, c0.d_2(untaggedChip, true, -243192992))
        }
        val trailing = TrailingItemContent(scrollState, 3)
        B.h_2.n(scope, c0.d_2(trailing, true, -856809924))
    }
}
