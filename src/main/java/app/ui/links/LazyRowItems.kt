/*
 * LazyRowItems passes a SortedListContent over its six captured values to R2.t_2.f with 20f
 * padding and 8f spacing. It rebuilds that content only when one of five checks on items,
 * selectedState, viewModel, itemsState and counts returns true, or H returns U.k_2.a.
 * LazyRowListItems instead registers a single interval of the current list length on the B.h_2 it
 * receives. It uses IndexedItemLambda for the content type and LazyRowItemContent for each row.
 */
package app.ui.links

import java.util.ArrayList

internal class LazyRowItems(
    val scrollState: U.X_2,
    val selectedState: U.U0_2,
    val itemsState: U.U0_2,
    val items: ArrayList<String>,
    val counts: Map<String, Int>,
    val viewModel: LinkViewModel
) : (C.o_2, U.o_2, Int) -> Unit {
    override fun invoke(scope: C.o_2, composer: U.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            val contentPadding = androidx.compose.foundation.layout.b_2.a(2, 20f)
            val spacing = z.g_2(8f)
            composer.T(-1224400529)
            val invalid = composer.i(items) or composer.g(selectedState) or composer.i(viewModel) or
                composer.g(itemsState) or composer.i(counts)
            var content = composer.H()
            if (invalid || content === U.k_2.a) {
                val rowContent = SortedListContent(scrollState, selectedState, itemsState, items, counts, viewModel)
                composer.e0(rowContent)
                content = rowContent
            }
            composer.p(false)
            R2.t_2.f(null, null, contentPadding, spacing, null, null, false, null, content as (B.h_2) -> Unit, composer, 24960)
        }
    }
}

class LazyRowListItems(
    val items: U.U0_2,
    val viewModel: LinkViewModel,
    val appConfig: U.U0_2,
) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        val lazyRow = it as B.h_2
        // The list is read once, so the interval size and both lambdas share the same snapshot.
        val value = items.value as List<*>
        val size = value.size
        val contentType = IndexedItemLambda(1, value)
        val itemContent = LazyRowItemContent(value, viewModel, appConfig)
        val item = c0.d_2(itemContent, true, -632812321)
        // one interval covering every entry of the list
        lazyRow.c.a(size, B.e_2(null, contentType, item))
        return Unit
    }
}
