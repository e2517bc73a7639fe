/*
 * Picks slot content by kind. Kinds 0 and 1 both invoke content as c0.d_2 with 6. Every other kind
 * casts content to U.c0_2, adds one to it and draws a box in the H_2.G color with shape n0.C_2.a.
 */
package app.ui.links

/** Slot content for an async image; kind 2 draws a plain placeholder box and counts each time it is shown. */
class SlotContent(
    private val content: Any?,
    private val kind: Int,
) : (e3.v_2, Any, U.o_2, Int) -> Unit {

    override fun invoke(scope: e3.v_2, state: Any, composer: U.o_2, changed: Int) {
        when (kind) {
            0 -> {
                // Bit 128 set with bit 1 clear, together with composer.x(), skips through N. Every
                // kind uses the same test.
                if ((changed and 0x81) == 128 && composer.x()) {
                    composer.N()
                } else {
                    (content as c0.d_2).invoke(composer, 6)
                }
            }
            1 -> {
                if ((changed and 0x81) == 128 && composer.x()) {
                    composer.N()
                } else {
                    (content as c0.d_2).invoke(composer, 6)
                }
            }
            else -> {
                if ((changed and 0x81) == 128 && composer.x()) {
                    composer.N()
                } else {
                    val counter = content as U.c0_2
                    // A value of 3 becomes 4, and it rises once on each draw that is not skipped.
                    counter.i(counter.f() + 1)
                    val color = (composer.k(Q.J_2.a) as Q.H_2).G
                    val shape = n0.C_2.a
                    z.n_2.a(androidx.compose.foundation.a_2.a(g0.o_2.a, color, shape), composer, 0)
                }
            }
        }
    }
}
