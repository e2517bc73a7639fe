/*
 * A state for a successful load, pairing the painter with its result.
 */
package app.image

data class SuccessResult(
    override val painter: s0.b_2,
    val result: o3.o_2,
) : ImageState() {
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
