/*
 * Passes the fixed label "취소" to m3_2.b with p2, unless the flag test below makes it call p2.N()
 * and return early.
 */
package app.ui

import Q.m3_2
import U.o_2
import z.g0_2

/**
 * 취소 버튼 내용
 */
object CancelButtonContent : Function3<g0_2, o_2, Int, Unit> {
    override fun invoke(p1: g0_2, p2: o_2, p3: Int) {
        // The early return needs the flag bits masked by 0x11 to equal 16 and p2.x() to return
        // true.
        if (p3 and 0x11 == 16) {
            if (p2.x()) {
                p2.N()
                return
            }
        }
        m3_2.b(
            "취소",
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            p2,
            0x6,
            0,
            0x1fffe
        )
    }
}
