/*
 * Draws the chip for items[index] as "#" plus that category. Its text and background colors depend
 * on whether selection.value equals the category. A null selection matches no category, because
 * every item is a non-null String. The modifier adds the background, shape G.e_2.a, a click
 * handler and the paddings 10f and 5f, and then m3_2.b draws the label.
 */
package app.ui.links

import Q.m3_2
import Q.r3_2
import Q.s3_2

/** One "#category" chip in the category row; tapping it goes through [CategoryChipClick]. */
class CategoryRow(
    private val items: List<String>,
    private val owner: LinkViewModel,
    private val selection: U.U0_2<String?>,
) : (B.b_2, Int, U.o_2, Int) -> Unit {

    override fun invoke(itemScope: B.b_2, index: Int, composer: U.o_2, changed: Int) {
        var dirty: Int
        // Bit 6 clear in changed means composer.g decides the itemScope bits: 4 when it returns
        // true, else 2. With changed 0 and g true, dirty becomes 4.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128. The second argument is false only when the masked
        // dirty is 146, meaning 2, 16 and 128 are set and 1 is clear. The result of K chooses
        // between drawing and composer.N.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            // An index outside items throws IndexOutOfBoundsException.
            val category = items[index]
            composer.T(-729607089)
            val selected = selection.value == category
            val label = g1.a_2.m("#", category)
            val textStyle = (composer.k(s3_2.a) as r3_2).n
            val textColor = if (selected) {
                composer.T(669207248)
                (composer.k(Q.J_2.a) as Q.H_2).b
            } else {
                composer.T(669208558)
                (composer.k(Q.J_2.a) as Q.H_2).a
            }
            composer.p(false)
            val background = if (selected) {
                composer.T(669213134)
                (composer.k(Q.J_2.a) as Q.H_2).a
            } else {
                composer.T(669214937)
                n0.p_2.b(0.5F, (composer.k(Q.J_2.a) as Q.H_2).c)
            }
            composer.p(false)
            val shape = G.e_2.a
            val chipModifier = androidx.compose.foundation.a_2.a(g0.o_2.a, background, shape)
            composer.T(-1746271574)
            val viewModel = owner
            val invalid = composer.i(viewModel) or composer.h(selected) or composer.g(category)
            var remembered = composer.H()
            // A new CategoryChipClick is built only when owner, selected or category flagged
            // invalid, or when the stored value is U.k_2.a. Otherwise the stored handler is
            // reused, so its selected flag matches the current draw.
            if (invalid || remembered === U.k_2.a) {
                remembered = CategoryChipClick(viewModel, selected, category)
                composer.e0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.p(false)
            m3_2.b(
                label,
                androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.a_2.d(chipModifier, null, onClick, 127), 10f,
                    5f
                ), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528
            )
            composer.p(false)
        } else {
            composer.N()
        }
    }
}
