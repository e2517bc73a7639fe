/*
 * Draws a box of the given size in the H_2.h color with shape G.e_2.a(12), and inside it a single
 * character in the H_2.i color. The node is built through composer calls in a fixed order: X, then
 * l or h0 as composer.O chooses, then the measure policy, the locals, the key hash and the
 * modifier, closed by p(true).
 */
package app.ui.links

import Q.m3_2
import Q.r3_2
import Q.s3_2

/** A rounded square showing the upper-cased first character of [text], or a bullet when it is empty. */
class InitialAvatar(
    private val size: Float,
    private val text: String,
) : (U.o_2, Int) -> Unit {

    override fun invoke(composer: U.o_2, changed: Int) {
        // Drawing is skipped through N only when changed masked by 3 equals 2 and composer.x()
        // returns true.
        if ((changed and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            val sized = androidx.compose.foundation.layout.c_2.g(g0.o_2.a, size)
            val colors = Q.J_2.a
            val boxModifier = androidx.compose.foundation.a_2.a(sized, (composer.k(colors) as Q.H_2).h, G.e_2.a(12))
            val measurePolicy = z.n_2.d(g0.c_2.e, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, boxModifier)
            val factory = E0.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            U.b_2.w(E0.j_2.f, composer, measurePolicy)
            U.b_2.w(E0.j_2.e, composer, localMap)
            val setKeyHash = E0.j_2.g
            // The key hash is written only on the composer.O path or when the stored value differs
            // from keyHash.
            if (composer.O || composer.H() != keyHash) {
                g1.a_2.r(keyHash, composer, keyHash, setKeyHash)
            }
            U.b_2.w(E0.j_2.d, composer, materialized)
            // For "apple" this gives "A". Empty text has no first character, so firstOrNull yields
            // null and the bullet is shown instead.
            val initial = text.firstOrNull()?.let { Character.toUpperCase(it).toString() } ?: "\u2022"
            val style = (composer.k(s3_2.a) as r3_2).h
            val weight = T0.y_2.r
            m3_2.b(initial, null, (composer.k(colors) as Q.H_2).i, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65498)
            composer.p(true)
        }
    }
}
