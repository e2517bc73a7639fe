/*
 * A state for a failed load, holding the result and an optional painter.
 */
package app.image

data class ErrorResult(
    override val painter: s0.b_2?,
    val result: o3.e_2,
) : ImageState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
