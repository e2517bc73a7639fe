/*
 * Builds the row at one index. It reads the name, its count from counts (0 when absent) and
 * whether it equals selected's value, then passes them with a SelectCategoryAction to R2.t_2.d.
 */
package app.ui.links

internal class ItemRowContent(
    val items: List<String>,
    val counts: Map<String, Int>,
    val viewModel: LinkViewModel,
    val selected: U.U0_2
) : (B.b_2, Int, U.o_2, Int) -> Unit {
    override fun invoke(scope: B.b_2, index: Int, composer: U.o_2, changed: Int) {
        var dirty: Int
        // Example: changed = 0 with g and e both false gives dirty 2 or 16 = 18. (18 and 0x93) is
        // 18, not 146, so K receives true as its second argument.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items.get(index)
            composer.T(1309834016)
            val count = counts.get(item) ?: 0
            val isActive = selected.value as String? == item
            composer.T(-1746271574)
            val invalid = composer.i(viewModel) or composer.g(selected) or composer.g(item)
            var onClick = composer.H()
            if (invalid || onClick === U.k_2.a) {
                onClick = SelectCategoryAction(viewModel, item, selected)
                composer.e0(onClick)
            }
            composer.p(false)
            R2.t_2.d(item, count, isActive, onClick as () -> Unit, composer, 0)
            composer.p(false)
        } else {
            composer.N()
        }
    }
}
