/*
 * Picks one of two drawing paths from a mode fixed at construction. Mode 0 walks the names in
 * items and emits a "#"-prefixed text chip for each one. Each chip is colored by whether its name
 * equals selected's value and gets a ChipClickAction. The other mode wraps items, selected and
 * viewModel in a TagRowItems and passes it to R2.t_2.f with 20f side padding and 6f spacing.
 */
package app.ui.links

import Q.m3_2
import Q.r3_2
import Q.s3_2

// Mode 0 draws the tag chips inside a flow row; any other mode is the list item hosting the tag row.
internal class ChipRowContent : (Any?, U.o_2, Int) -> Unit {
    val mode: Int
    val items: U.U0_2
    val selected: U.U0_2
    val viewModel: LinkViewModel

    /**
     * Argument order alone picks the mode: this order gives mode 1, and the order with viewModel
     * second gives mode 0. Swapping the arguments changes what is drawn.
     */
    constructor(items: U.U0_2, selected: U.U0_2, viewModel: LinkViewModel) {
        mode = 1
        this.items = items
        this.selected = selected
        this.viewModel = viewModel
    }

    constructor(items: U.U0_2, viewModel: LinkViewModel, selected: U.U0_2) {
        mode = 0
        this.items = items
        this.viewModel = viewModel
        this.selected = selected
    }

    override fun invoke(scope: Any?, composer: U.o_2, changed: Int) {
        when (mode) {
            0 -> {
                // With changed = 16, the test (16 and 0x11) == 16 holds, so nothing is emitted
                // when composer.x() is also true. With changed = 17 or 0 the test fails and the
                // chips are always emitted.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // The cast of items.value is unchecked. An empty list emits nothing, and each
                    // duplicate name gets its own chip.
                    for (name in items.value as List<String>) {
                        val isActive = selected.value as String? == name
                        val text = "#$name"
                        val style = (composer.k(s3_2.a) as r3_2).n
                        val textColor: Long
                        if (isActive) {
                            composer.T(447956618)
                            textColor = (composer.k(Q.J_2.a) as Q.H_2).b
                        } else {
                            composer.T(447957928)
                            textColor = (composer.k(Q.J_2.a) as Q.H_2).a
                        }
                        composer.p(false)
                        val background: Long
                        // Field a is both the inactive text color and the active background, so an
                        // active chip's background matches the text of inactive chips. The
                        // inactive background is n0.p_2.b applied to 0.5f and field c.
                        if (isActive) {
                            composer.T(447961320)
                            background = (composer.k(Q.J_2.a) as Q.H_2).a
                        } else {
                            composer.T(447963123)
                            background = n0.p_2.b(0.5f, (composer.k(Q.J_2.a) as Q.H_2).c)
                        }
                        composer.p(false)
                        val shape = G.e_2.a
                        val modifier = androidx.compose.foundation.a_2.a(g0.o_2.a, background, shape)
                        composer.T(-1746271574)
                        // Infix or runs all three calls every time. A new ChipClickAction replaces
                        // the value from composer.H when any call returns true or H returns
                        // U.k_2.a, so each handler keeps this chip's name and flag.
                        val invalid = composer.i(viewModel) or composer.h(isActive) or composer.g(name)
                        var onClick = composer.H()
                        if (invalid || onClick === U.k_2.a) {
                            onClick = ChipClickAction(viewModel, isActive, name)
                            composer.e0(onClick)
                        }
                        composer.p(false)
                        m3_2.b(
                            text,
                            androidx.compose.foundation.layout.b_2.i(
                                androidx.compose.foundation.a_2.d(modifier, null, onClick as () -> Unit, 127),
                                10f,
                                5f
                            ),
                            textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528
                        )
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val horizontal = 20f
                    val contentPadding = androidx.compose.foundation.layout.b_2.c(horizontal, horizontal, 8f, 2)
                    val spacing = z.g_2(6f)
                    composer.T(-1746271574)
                    val invalid = composer.g(items) or composer.g(selected) or composer.i(viewModel)
                    var content = composer.H()
                    if (invalid || content === U.k_2.a) {
                        content = TagRowItems(items, viewModel, selected)
                        composer.e0(content)
                    }
                    composer.p(false)
                    R2.t_2.f(null, null, contentPadding, spacing, null, null, false, null, content as (B.h_2) -> Unit, composer, 24960)
                }
            }
        }
    }
}
