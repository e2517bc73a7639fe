/*
 * Renders the detail view of one link. It builds a full-size column whose background depends on
 * highlighted, a row of four X1_2.e controls, and a body with the source, the title and either
 * LinkContentBody or a notice. onClose and onOpenLink go straight to controls, and pageState
 * drives the two step controls through IntStateAction objects kept across passes. link, timestamp
 * and seed reach LinkContentBody. Every layout node is opened with the same X, l-or-h0, policy,
 * locals, hash and modifier sequence and closed by a matching p(true), in reverse order of
 * opening.
 */
package app.ui.links

import Q.X1_2
import Q.m3_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.garrenex.app.data.Link

class LinkDetailContent(
    val highlighted: Boolean,
    val onClose: O5.a_2,
    val pageState: U.c0_2,
    val onOpenLink: O5.a_2,
    val link: Link,
    val timestamp: Long,
    val seed: Long
) : O5.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as U.o_2
        // Worked check: p2 = 2 keeps 2 after masking with 3, so the whole view is skipped when
        // composer.x() is true; p2 = 0, 1 or 3 draws it.
        if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val backgroundColor: Long
            if (highlighted) {
                composer.T(1288198515)
                backgroundColor = (composer.k(Q.J_2.a) as Q.H_2).I
            } else {
                composer.T(1288200138)
                backgroundColor = (composer.k(Q.J_2.a) as Q.H_2).n
            }
            composer.p(false)
            val background = androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, n0.C_2.a)
            val modifier = g0.o_2.a
            // Only the non-highlighted view chains the extra modifier built from z.q0_2(3, 2)
            // after the background.
            val rootModifier = background.d(if (highlighted) modifier else g0.a_2.a(modifier, z.q0_2(3, 2)))
            val topArrangement = z.j_2.a
            val startAlignment = g0.c_2.w
            // Outer column
            val rootPolicy = z.s_2.a(startAlignment, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = g0.a_2.c(composer, rootModifier)
            val nodeConstructor = E0.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = E0.j_2.f
            U.b_2.w(setMeasurePolicy, composer, rootPolicy)
            val setLocals = E0.j_2.e
            U.b_2.w(setLocals, composer, rootLocals)
            val setHash = E0.j_2.g
            // The hash is written only when O is set or H returns something other than rootHash,
            // so an unchanged node skips the write; the row, body, box and notice nodes repeat
            // this check.
            if (composer.O || composer.H() != rootHash) {
                g1.a_2.r(rootHash, composer, rootHash, setHash)
            }
            val setModifier = E0.j_2.d
            U.b_2.w(setModifier, composer, rootMaterialized)
            // Row with the action buttons
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
            val smallSpace = 4f
            val rowModifier = androidx.compose.foundation.layout.b_2.j(fillMaxWidth, smallSpace, 0.0f, 2)
            val centerVertically = g0.c_2.u
            val rowPolicy = z.e0_2.a(z.j_2.a, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = g0.a_2.c(composer, rowModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.h0()
            }
            U.b_2.w(setMeasurePolicy, composer, rowPolicy)
            U.b_2.w(setLocals, composer, rowLocals)
            if (composer.O || composer.H() != rowHash) {
                g1.a_2.r(rowHash, composer, rowHash, setHash)
            }
            U.b_2.w(setModifier, composer, rowMaterialized)
            val closeIcon = LinkDetailComposables.closeIcon
            X1_2.e(onClose, null, false, null, closeIcon, composer, 196608, 30)
            if (!(1.0f > 0.0)) {
                A.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) is the only weighted element in the row, so under
            // the usual Row weight rules it takes all leftover width between the close control and
            // the rest.
            z.c_2.d(composer, LayoutWeightElement(1.0f, true))
            composer.T(5004770)
            val pageStateChanged = composer.g(pageState)
            var rememberedDecrease = composer.H()
            val empty = U.k_2.a
            // Each step action is rebuilt when g reports pageState changed or H returns the
            // U.k_2.a marker; IntStateAction kind 0 backs the decrease control and kind 1 the
            // increase control.
            if (pageStateChanged || rememberedDecrease === empty) {
                rememberedDecrease = IntStateAction(pageState, 0)
                composer.e0(rememberedDecrease)
            }
            val decreaseAction = rememberedDecrease as O5.a_2
            composer.p(false)
            // Enabled range: decrease needs pageState.f() above 0 and increase needs it below 3.
            // With f() = 0 only increase is enabled, with f() = 3 only decrease is, and 1 or 2
            // enable both.
            X1_2.e(decreaseAction, null, pageState.f() > 0, null, LinkDetailComposables.decreaseIcon, composer, 196608, 26)
            composer.T(5004770)
            val pageStateChangedAgain = composer.g(pageState)
            var rememberedIncrease = composer.H()
            if (pageStateChangedAgain || rememberedIncrease === empty) {
                rememberedIncrease = IntStateAction(pageState, 1)
                composer.e0(rememberedIncrease)
            }
            val increaseAction = rememberedIncrease as O5.a_2
            composer.p(false)
            X1_2.e(increaseAction, null, pageState.f() < 3, null, LinkDetailComposables.increaseIcon, composer, 196608, 26)
            val openIcon = LinkDetailComposables.openIcon
            X1_2.e(onOpenLink, null, false, null, openIcon, composer, 196608, 30)
            // Closes the row node, returning to the outer column before the body is opened.
            composer.p(true)
            // Scrollable body
            val bodyModifier = androidx.compose.foundation.layout.b_2.j(
                m0.h_2.j(fillMaxSize, m0.h_2.i(composer), true), 24f, 0.0f, 2
            )
            // This body column stays open through the content branch below and is closed by the
            // first of the two final p(true) calls.
            val bodyPolicy = z.s_2.a(startAlignment, composer, 0)
            val bodyHash = composer.P
            val bodyLocals = composer.m()
            val bodyMaterialized = g0.a_2.c(composer, bodyModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.h0()
            }
            U.b_2.w(setMeasurePolicy, composer, bodyPolicy)
            U.b_2.w(setLocals, composer, bodyLocals)
            if (composer.O || composer.H() != bodyHash) {
                g1.a_2.r(bodyHash, composer, bodyHash, setHash)
            }
            U.b_2.w(setModifier, composer, bodyMaterialized)
            val mediumSpace = 8f
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, mediumSpace))
            val siteName = link.siteName
            // When X5.h_2.l0 returns true for siteName, the source line falls back to link.host.
            val source = if (X5.h_2.l0(siteName)) link.host else siteName
            val sourceStyle = X1_2.k(composer).n
            m3_2.b(source, null, X1_2.i(composer).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, sourceStyle, composer, 0, 0, 65530)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6f))
            val displayTitle = link.displayTitle
            val titleStyle = X1_2.k(composer).e
            m3_2.b(displayTitle, null, 0L, 0L, T0.y_2.r, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
            // Each branch keeps the nesting balanced on its own. The notice branch opens two nodes
            // and one T group, and the other opens only a T group, so the code after the if sees
            // the same depth.
            if (X5.h_2.l0(link.content)) {
                // Notice shown when no article text is available
                composer.T(915741748)
                val boxModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.a(fillMaxWidth, X1_2.i(composer).F, X1_2.j(composer).c), 16f
                )
                val boxPolicy = z.n_2.d(g0.c_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = g0.a_2.c(composer, boxModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.h0()
                }
                U.b_2.w(setMeasurePolicy, composer, boxPolicy)
                U.b_2.w(setLocals, composer, boxLocals)
                if (composer.O || composer.H() != boxHash) {
                    g1.a_2.r(boxHash, composer, boxHash, setHash)
                }
                U.b_2.w(setModifier, composer, boxMaterialized)
                val noticePolicy = z.s_2.a(startAlignment, composer, 0)
                val noticeHash = composer.P
                val noticeLocals = composer.m()
                val noticeMaterialized = g0.a_2.c(composer, modifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.h0()
                }
                U.b_2.w(setMeasurePolicy, composer, noticePolicy)
                U.b_2.w(setLocals, composer, noticeLocals)
                if (composer.O || composer.H() != noticeHash) {
                    g1.a_2.r(noticeHash, composer, noticeHash, setHash)
                }
                U.b_2.w(setModifier, composer, noticeMaterialized)
                m3_2.b(
                    "이 페이지는 본문을 추출하지 못했어요",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, X1_2.k(composer).h, composer, 6, 0, 65534
                )
                z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallSpace))
                // The explanation depends only on link.isVideo; both texts share the same style
                // and the colour from X1_2.i(composer).s.
                val reason = if (link.isVideo)
                    "영상은 읽기 모드를 지원하지 않습니다."
                else
                    "로그인이 필요하거나 스크립트로만 그려지는 페이지일 수 있습니다."
                val reasonStyle = X1_2.k(composer).k
                m3_2.b(reason, null, X1_2.i(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, reasonStyle, composer, 0, 0, 65530)
                z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, mediumSpace))
                // onOpenLink is also handed to X1_2.h here, so the same open action serves both
                // the top row and this notice.
                X1_2.h(onOpenLink, null, false, null, null, null, LinkDetailComposables.openButtonContent, composer, 805306368, 510)
                // These two p(true) calls close the notice column and then the box, and p(false)
                // then closes T(915741748).
                composer.p(true)
                composer.p(true)
                composer.p(false)
            } else {
                composer.T(916581631)
                // With content present, link, timestamp and seed go into a LinkContentBody wrapped
                // by c0.e_2.e and drawn through L.f0_2.c.
                L.f0_2.c(null, c0.e_2.e(-1840200787, LinkContentBody(link, timestamp, seed), composer), composer, 48)
                composer.p(false)
            }
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, 48f))
            // Closes the body column and then the outer column, the reverse of their opening
            // order.
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }

}
