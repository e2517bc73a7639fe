package app.ui.links

/** Generic 4-tuple. */
data class Quad<A, B, C, D>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
)
