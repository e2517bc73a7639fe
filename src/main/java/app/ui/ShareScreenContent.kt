/*
 * Builds the save-link sheet from the constructor's states. It shows a heading chosen by whether
 * linkState holds a saved link, then a preview row with a host initial and the title or URL. Below
 * that come category chips, an optional category row, tag and memo fields, and the save and cancel
 * actions. Each nested box, row and column repeats one fixed call sequence on p1 with the E0.j_2
 * setters. Edits reach categoryState, tagState and memoState through cached StateSetter callbacks,
 * and AddCategoryAction and SaveLinkAction capture those same state objects rather than their
 * current values.
 */
package app.ui

import Q.H_2
import Q.J_2
import Q.T1
import Q.X1_2
import Q.m3_2
import Q.q2_2
import Q.r3_2
import Q.s3_2
import Q.v2_2
import Q.w2_2
import U.X_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.image.LinkButtonContent
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository
import java.net.URI
import z.e0_2
import z.q0_2

/**
 * 링크 저장 시트 화면
 * 링크 미리보기, 카테고리 선택, 태그·메모 입력, 저장/취소 버튼을 그린다
 */
class ShareScreenContent(
    val onCategoryClick: O5.g_2,
    val onDismiss: () -> Unit,
    val linkState: X_2<Link?>,
    val url: String,
    val title: String,
    val sheetState: q2_2,
    val linkId: Long,
    val nameState: X_2<String>,
    val favoriteState: X_2<Boolean>,
    val visibleState: X_2<Boolean>,
    val linkRepository: LinkRepository,
    val linkKey: String,
    val categoryState: X_2<String>,
    val tagState: X_2<String>,
    val memoState: X_2<String>
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a U.o_2 and p2 a Number, or the casts throw ClassCastException before anything
     * else runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as U.o_2
        val changed = (p2 as Number).toInt()
        val centerVertically = g0.c_2.u
        val start = g0.c_2.w
        // The whole body is skipped only when both hold: changed and 3 equals 2 (changed = 6 gives
        // 2, changed = 7 gives 3), and p1.x() returns true; then only p1.N() runs.
        if ((changed and 3) == 2 && p1.x()) {
            p1.N()
        } else {
            val rootModifier = m0.h_2.j(
                g0.a_2.a(
                    z.c_2.l(
                        androidx.compose.foundation.layout.b_2.i(
                            g0.o_2.a,
                            24f,
                            20f
                        )
                    ),
                    q0_2(
                        3,
                        0
                    )
                ), m0.h_2.i(p1), true
            )
            // The outer column and the inner text column both take their policy from z.s_2.a with
            // the value held in start, while both rows use e0_2.a with centerVertically.
            val columnMeaus1 = z.s_2.a(
                start,
                p1,
                0
            )
            // dKey1 and map1 are read before p1.X(); dKey1 is later compared with p1.H(), and
            // g1.a_2.r with update3 runs only when they differ or p1.O is true.
            val dKey1 =
                p1.P
            val map1 =
                p1.m()
            val rootModifier2 = g0.a_2.c(
                p1,
                rootModifier
            )
            val adapter1 = E0.j_2.b
            // Every nested container repeats this order: p1.X(); then p1.l(adapter1) if p1.O is
            // true, else p1.h0(); then U.b_2.w with update1 and the policy, update2 and the map,
            // the guarded update3 call, and update4 with the modifier. Each p1.X() here is matched
            // by a later p1.p(true) in nesting order, so a new container needs the full sequence
            // and its closing call.
            p1.X()
            if (p1.O) {
                p1.l(adapter1)
            } else {
                p1.h0()
            }
            val update1 = E0.j_2.f
            U.b_2.w(
                update1,
                p1,
                columnMeaus1
            )
            val update2 = E0.j_2.e
            U.b_2.w(
                update2,
                p1,
                map1
            )
            val update3 =
                E0.j_2.g
            if (p1.O || p1.H() != dKey1) {
                g1.a_2.r(
                    dKey1,
                    p1,
                    dKey1,
                    update3
                )
            }
            val update4 =
                E0.j_2.d
            U.b_2.w(
                update4,
                p1,
                rootModifier2
            )
            // 시트 상단 손잡이
            val contentModifier =
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.k(
                        HorizontalAlignElement(g0.c_2.x),
                        36f
                    ), 4f
                )
            // The handle box reads field B of the H_2 from p1.k(J_2.a); the row background and the
            // initial badge read fields F and c of the same lookup.
            z.n_2.a(
                androidx.compose.foundation.a_2.a(
                    contentModifier,
                    (p1.k(J_2.a) as H_2).B,
                    G.e_2.a
                ), p1, 0
            )
            // Calls to z.c_2.d with one sized modifier sit between sections: c_2.c between
            // vertically stacked parts, c_2.k only inside rows, with values from 4f to 20f.
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.c(
                    g0.o_2.a,
                    16f
                )
            )
            // The heading depends only on linkState.value: a non-null link shows "이미 저장된 링크", null
            // shows "저장하기".
            val contents = if (linkState.value != null) "이미 저장된 링크" else "저장하기"
            m3_2.b(contents, null, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, (p1.k(
                    s3_2.a
                ) as r3_2).f, p1, 0,
                0, 65534)
            // p1.T(1205385525) and the p1.p(false) after the notice bracket this conditional
            // block; the later optional sections and each cached-callback block use the same T and
            // p(false) pairing with their own keys.
            p1.T(1205385525)
            // The notice uses the same condition as the first heading text, so it never appears
            // alongside "저장하기".
            if (linkState.value != null) {
                val noticeStyle = (p1.k(
                    s3_2.a
                ) as r3_2).l
                m3_2.b(
                    "새로 만들지 않고 카테고리·태그·메모만 갱신합니다.",
                    null,
                    (p1.k(
                        J_2.a
                    ) as H_2).a,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0, false,
                    0,
                    0,
                    noticeStyle, p1,
                    6,
                    0,
                    65530
                )
            }
            p1.p(false)
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.c(
                    g0.o_2.a,
                    12f
                )
            )
            val li =
                androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.a, (p1.k(
                            J_2.a
                        ) as H_2).F, (p1.k(
                            w2_2.a
                        ) as v2_2).c
                    ), 12f
                )
            val rowMeasure = e0_2.a(
                z.j_2.a,
                centerVertically,
                p1,
                48
            )
            val dKey2 =
                p1.P
            val map2 =
                p1.m()
            val rowModifier = g0.a_2.c(
                p1,
                li
            )
            p1.X()
            if (p1.O) {
                p1.l(adapter1)
            } else {
                p1.h0()
            }
            U.b_2.w(
                update1,
                p1,
                rowMeasure
            )
            U.b_2.w(
                update2,
                p1,
                map2
            )
            if (p1.O || p1.H() != dKey2) {
                g1.a_2.r(
                    dKey2,
                    p1,
                    dKey2,
                    update3
                )
            }
            U.b_2.w(
                update4,
                p1,
                rowModifier
            )
            val fillCircle = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.k(
                        g0.o_2.a,
                        40f
                    ), 40f
                ),
                (p1.k(
                    J_2.a
                ) as H_2).c,
                G.e_2.a(
                    12f
                )
            )
            val boxMeasure = z.n_2.d(
                g0.c_2.e,
                false
            )
            val dKey3 =
                p1.P
            val map3 =
                p1.m()
            val boxModifier = g0.a_2.c(
                p1,
                fillCircle
            )
            p1.X()
            if (p1.O) {
                p1.l(adapter1)
            } else {
                p1.h0()
            }
            U.b_2.w(
                update1,
                p1,
                boxMeasure
            )
            U.b_2.w(
                update2,
                p1,
                map3
            )
            if (p1.O || p1.H() != dKey3) {
                g1.a_2.r(
                    dKey3,
                    p1,
                    dKey3,
                    update3
                )
            }
            U.b_2.w(
                update4,
                p1,
                boxModifier
            )
            // 호스트 첫 글자(앞의 "www." 제외)를 아이콘 글자로 사용
            val str = kotlin.runCatching {
                val host = URI(url).host
                host?.removePrefix("www.")
            }.getOrNull() ?: "\u2022"
            val ch = str.firstOrNull()
            val initialStyle = X1_2.k(p1).h
            m3_2.b(
                ch?.uppercaseChar()?.toString() ?: "\u2022", null, X1_2.i(p1).d, 0L, T0.y_2.r, 0L, null, 0L, 0,
                false, 0, 0,
                initialStyle, p1, 196608,
                0, 65498
            )
            p1.p(true)
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.k(g0.o_2.a, 12f)
            )
            val measurePolicy3 = z.s_2.a(
                start,
                p1,
                0
            )
            val dKey4 =
                p1.P
            val map4 =
                p1.m()
            val rootModifier3 = g0.a_2.c(
                p1,
                g0.o_2.a
            )
            p1.X()
            if (p1.O) {
                p1.l(adapter1)
            } else {
                p1.h0()
            }
            U.b_2.w(
                update1,
                p1,
                measurePolicy3
            )
            U.b_2.w(
                update2,
                p1,
                map4
            )
            if (p1.O || p1.H() != dKey4) {
                g1.a_2.r(
                    dKey4,
                    p1,
                    dKey4,
                    update3
                )
            }
            U.b_2.w(
                update4,
                p1,
                rootModifier3
            )
            val value2 =
                linkState.value
            // The main line prefers a non-blank saved title, then the title parameter, then url;
            // with no saved link and title "" the url itself is shown.
            val value3 = value2?.title?.takeUnless { it.isBlank() } ?: title
            m3_2.b(
                if (value3.isBlank()) url else value3, null, 0L, 0L, null, 0L, null, 0L, 2,
                false, 2, 0, X1_2.k(p1).h, p1, 0,
                3120, 55294
            )
            p1.T(-1931622735)
            // showUrl is false exactly when title is blank and the saved title is null or blank,
            // which is the same case where the main line already shows url, so the url is never
            // printed twice.
            val showUrl = if (title.isBlank()) {
                val savedTitle = linkState.value?.title
                savedTitle != null && !savedTitle.isBlank()
            } else {
                true
            }
            if (showUrl) {
                val urlStyle = X1_2.k(p1).l
                m3_2.b(
                    url, null, X1_2.i(p1).s, 0L, null, 0L, null, 0L, 2,
                    false, 1, 0, urlStyle, p1, 0,
                    3120, 55290
                )
            }
            p1.p(false)
            p1.p(true)
            p1.p(true)
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.c(g0.o_2.a, 20f)
            )
            val labelStyle = X1_2.k(p1).n
            m3_2.b(
                "카테고리", null, X1_2.i(p1).s, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, labelStyle, p1, 6,
                0, 65530
            )
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.c(g0.o_2.a, 8f)
            )
            // The chips also receive visibleState, and the category input row below is emitted
            // only while visibleState.value is true.
            z.c_2.b(
                null, z.g_2(8f), null, null, 0, 0,
                c0.e_2.e(
                    1149754128,
                    CategoryChipsContent(sheetState, linkId, nameState, favoriteState, visibleState),
                    p1
                ), p1, 1572912, 61
            )
            p1.T(1205487443)
            // Each cached callback below is rebuilt and passed to p1.e0 when the value read from
            // p1.H() is this same object (===).
            val empty = U.k_2.a
            if (visibleState.value) {
                z.c_2.d(
                    p1, androidx.compose.foundation.layout.c_2.c(g0.o_2.a, 8f)
                )
                val rowMeasure2 = e0_2.a(
                    z.j_2.a,
                    centerVertically,
                    p1,
                    48
                )
                val dKey5 =
                    p1.P
                val map5 =
                    p1.m()
                val rowModifier2 = g0.a_2.c(
                    p1,
                    g0.o_2.a
                )
                p1.X()
                if (p1.O) {
                    p1.l(adapter1)
                } else {
                    p1.h0()
                }
                U.b_2.w(
                    update1,
                    p1,
                    rowMeasure2
                )
                U.b_2.w(
                    update2,
                    p1,
                    map5
                )
                if (p1.O || p1.H() != dKey5) {
                    g1.a_2.r(
                        dKey5,
                        p1,
                        dKey5,
                        update3
                    )
                }
                U.b_2.w(
                    update4,
                    p1,
                    rowModifier2
                )
                val category = categoryState.value
                val categoryShape = X1_2.j(p1).c
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with fill set to true gives the category field the row width
                // left beside the add button.
                val weight = LayoutWeightElement(1.0f, true)
                p1.T(5004770)
                // The StateSetter for categoryState is created once and then reused from p1.H();
                // the tag and memo blocks repeat this with selectors 1 and 2 instead of 0.
                var categoryChange = p1.H()
                if (categoryChange === empty) {
                    categoryChange = StateSetter(categoryState, 0)
                    p1.e0(categoryChange)
                }
                // This cast throws ClassCastException if the value from p1.H() is not a
                // one-argument function.
                val onCategoryChange = categoryChange as (String) -> Unit
                p1.p(false)
                T1.a(
                    category, onCategoryChange, weight, false, false, null, null,
                    ShareSheetSingletons.categoryPlaceholder, null, null, null, null, true, 0, 0,
                    categoryShape, null, p1, 12582960, 12582912, 6160248
                )
                z.c_2.d(
                    p1, androidx.compose.foundation.layout.c_2.k(g0.o_2.a, 4f)
                )
                // 비어 있거나 '/'로 끝나는 카테고리는 추가할 수 없음
                val canAdd = !categoryState.value.isBlank() && !categoryState.value.endsWith('/')
                p1.T(-1224400529)
                // Kotlin's infix or on Boolean does not short-circuit, so p1.i(linkRepository) and
                // p1.g(linkKey) are both called every time; the action is rebuilt if either
                // returns true or the sentinel comes back, and the captured state objects are not
                // checked.
                val changedAdd = p1.i(linkRepository) or p1.g(linkKey)
                var addAction = p1.H()
                if (changedAdd || addAction === empty) {
                    addAction = AddCategoryAction(
                        categoryState,
                        favoriteState,
                        linkRepository,
                        linkKey,
                        nameState,
                        visibleState
                    )
                    p1.e0(addAction)
                }
                val onAdd = addAction as () -> Unit
                p1.p(false)
                X1_2.e(onAdd, null, canAdd, null, ShareSheetSingletons.addButtonContent, p1, 196608, 26)
                p1.p(true)
            }
            p1.p(false)
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.c(g0.o_2.a, 12f)
            )
            val tag = tagState.value
            val tagShape = X1_2.j(p1).c
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            p1.T(5004770)
            var tagChange = p1.H()
            if (tagChange === empty) {
                tagChange = StateSetter(tagState, 1)
                p1.e0(tagChange)
            }
            val onTagChange = tagChange as (String) -> Unit
            p1.p(false)
            T1.a(
                tag, onTagChange, fillWidth, false, false, null, null,
                ShareSheetSingletons.tagPlaceholder, null, null, null, null, true, 0, 0,
                tagShape, null, p1, 12583344, 12582912, 6160248
            )
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.c(g0.o_2.a, 8f)
            )
            val memo = memoState.value
            val memoShape = X1_2.j(p1).c
            p1.T(5004770)
            var memoChange = p1.H()
            if (memoChange === empty) {
                memoChange = StateSetter(memoState, 2)
                p1.e0(memoChange)
            }
            val onMemoChange = memoChange as (String) -> Unit
            p1.p(false)
            T1.a(
                memo, onMemoChange, fillWidth, false, false, null, null,
                ShareSheetSingletons.memoPlaceholder, null, null, null, null, false, 4, 2,
                memoShape, null, p1, 12583344, 905969664, 5504888
            )
            z.c_2.d(
                p1, androidx.compose.foundation.layout.c_2.c(g0.o_2.a, 20f)
            )
            p1.T(-1224400529)
            // Only onCategoryClick is checked for change; SaveLinkAction captures nameState,
            // memoState, tagState and linkState, but not categoryState or favoriteState.
            val changedSave = p1.g(onCategoryClick)
            var saveAction = p1.H()
            if (changedSave || saveAction === empty) {
                saveAction = SaveLinkAction(onCategoryClick, nameState, memoState, tagState, linkState)
                p1.e0(saveAction)
            }
            val onSave = saveAction as () -> Unit
            p1.p(false)
            // The save button takes fillWidth extended with 54f, and its content is
            // LinkButtonContent built from 1, linkState and nameState.
            X1_2.b(
                onSave, androidx.compose.foundation.layout.c_2.c(fillWidth, 54f), false, G.e_2.a, null, null, null,
                c0.e_2.e(-2032275163, LinkButtonContent(1, linkState, nameState), p1),
                p1, 805306416, 500
            )
            // Cancel forwards onDismiss unchanged and takes its content from
            // ShareSheetSingletons.cancelButtonContent; no state is cleared here.
            X1_2.h(onDismiss, fillWidth, false, null, null, null, ShareSheetSingletons.cancelButtonContent, p1, 805306416, 508)
            // This p1.p(true) closes the outer column, the last of five X()/p(true) pairs in this
            // method.
            p1.p(true)
        }
        return Unit
    }
}
