/*
 * Holds padding for six edges, keeping absolute left and right separate from relative start and
 * end.
 */
package app.links

import f2.k_2

data class PaddingModifier(
    val left: PaddingDimension,
    val start: PaddingDimension,
    val top: PaddingDimension,
    val right: PaddingDimension,
    val end: PaddingDimension,
    val bottom: PaddingDimension
) : k_2 {

    /**
     * Relative-only form in which left and right get PaddingDimension() with zero dp and no ids.
     */
    constructor(
        start: PaddingDimension,
        top: PaddingDimension,
        end: PaddingDimension,
        bottom: PaddingDimension
    ) : this(
        start = start,
        top = top,
        left = PaddingDimension(),
        end = end,
        right = PaddingDimension(),
        bottom = bottom
    )
}
