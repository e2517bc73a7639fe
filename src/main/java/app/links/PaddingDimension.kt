/*
 * Pairs a dp amount with resource ids, and plus adds the amounts and appends the other's ids.
 */
package app.links

import c1.f_2

data class PaddingDimension(
    val dp: f_2 = f_2(0f),
    val resourceIds: List<Int> = emptyList()
) {

    operator fun plus(other: PaddingDimension): PaddingDimension {
        return PaddingDimension(
            dp = dp + other.dp,
            resourceIds = resourceIds + other.resourceIds
        )
    }
}
