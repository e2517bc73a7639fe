/*
 * Copies the incoming request, fills in unset size, scale and precision from the painter, runs it
 * on the loader and wraps the outcome as a success or error state.
 */
package app.image

import Z5.E_2
import Z5.P_2

// Executes a request adjusted to the painter and turns its result into a state.
class RequestStateMapper(private val painter: ImagePainter) : suspend (o3.i) -> ImageState {
    override suspend fun invoke(request: o3.i): ImageState {
        val imageLoader = painter.imageLoaderHolder.value as d3.g_2
        val builder = o3.i.a(request)
        // The listener is replaced and o, p and q are cleared. When no size was defined, a
        // painter-derived m is also set.
        builder.d = d5.c_2(painter, 26)
        builder.o = null
        builder.p = null
        builder.q = null
        val defined = request.y
        if (defined.a == null) {
            builder.m = C3.i(painter, 23)
            builder.o = null
            builder.p = null
            builder.q = null
        }
        if (defined.b == null) {
            val contentScale = painter.contentScale
            ImageUtils.defaultSize
            // Content scale C0.i.b or C0.i.c maps to FIT; any other scale maps to FILL.
            builder.n = if (contentScale != C0.i.b && contentScale != C0.i.c) p3.f_2.FILL else p3.f_2.FIT
        }
        if (defined.d != p3.d_2.EXACT) {
            builder.e = p3.d_2.INEXACT
        }
        val newRequest = builder.a()
        val loader = imageLoader as d3.k_2
        P_2.a
        val result = E_2.H(e6.n_2.a.f, d3.h_2(loader, newRequest, null)) as o3.j_2
        // Any result other than o3.o_2 or o3.e_2 throws NoWhenBranchMatchedException.
        return when (result) {
            is o3.o_2 -> SuccessResult(painter.toPainter(result.a), result)
            is o3.e_2 -> ErrorResult(result.a?.let { painter.toPainter(it) }, result)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
