/*
 * Forwards each emitted state to painter.updateState. Equality and hash are delegated to the
 * descriptor returned by b(), which names updateState on this painter.
 */
package app.image

class UpdateStateCollector(private val painter: ImagePainter) : c6.i<ImageState>, kotlin.jvm.internal.g_2 {
    override fun b(): B5.c_2<*> {
        return kotlin.jvm.internal.a_2(
            2, 4, ImagePainter::class.java, painter, "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V"
        )
    }

    override suspend fun emit(value: ImageState) {
        painter.updateState(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is c6.i<*> && other is kotlin.jvm.internal.g_2) {
            return b() == other.b()
        }
        return false
    }

    override fun hashCode(): Int {
        return b().hashCode()
    }
}
