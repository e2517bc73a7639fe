package app.image

import app.flow.D_2
import app.flow.E_2
import app.flow.U_2

// Maps each request snapshot to a loaded state and pushes it into the painter.
class StateLoadJob(private val painter: ImagePainter) : suspend (Z5.C_2) -> Unit {
    /**
     * Each request snapshot is turned into a state by RequestStateMapper. Every state is handed to
     * the painter in the order it arrives.
     */
    override suspend fun invoke(scope: Z5.C_2) {
        val requests = U.b_2.x(F2.e_2(painter, 5))
        val mapper = RequestStateMapper(painter)
        E_2.a
        val states = U_2.m(requests, D_2(mapper, null))
        states.collect(UpdateStateCollector(painter))
    }
}
