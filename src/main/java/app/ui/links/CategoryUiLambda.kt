/*
 * Draws links-screen content chosen by kind: an add-link form with a URL field and a button (0),
 * an all-links chip (1), an uncategorized chip (2), one menu item per sort mode (3), or else a
 * link's title and host. The three untyped fields are cast differently in each branch. Each click
 * handler comes from composer.H() and is reused. A new one is built only when that value is the
 * empty slot or a checked input reports true.
 */
package app.ui.links

import Q.T1
import Q.X1_2
import Q.m3_2
import Q.r3_2
import Q.s3_2
import Q.v2_2
import Q.w2_2
import androidx.compose.foundation.layout.FillElement
import app.ui.TextStateSetter
import com.garrenex.app.data.Link
import com.garrenex.app.data.SortMode

class CategoryUiLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * kind picks the branch in invoke. What the other fields hold depends on kind: in the default
     * branch viewModel is a Link, and in kind 1 content is an ArrayList.
     */
    val kind: Int
    val viewModel: Any?
    val content: Any?
    val textState: Any?

    constructor(viewModel: Any?, content: Any?, textState: Any?, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.content = content
        this.textState = textState
    }

    /**
     * This constructor fills the same four fields as the one above. Only the parameter order and
     * types differ.
     */
    constructor(content: Any?, viewModel: LinkViewModel, textState: U.U0_2, kind: Int) {
        this.kind = kind
        this.content = content
        this.viewModel = viewModel
        this.textState = textState
    }

    /**
     * kind is fixed to 3, the sort-menu branch, where content is the state passed to each
     * LinkScreenAction.
     */
    constructor(viewModel: LinkViewModel, textState: U.U0_2, content: U.X_2) {
        kind = 3
        this.viewModel = viewModel
        this.textState = textState
        this.content = content
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // In every branch, a composer.H() result identical to this value counts as nothing stored,
        // so a fresh handler is built.
        val emptySlot = U.k_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                // The bits 0x11 of changed choose the early path. With changed = 16, the masked
                // value is 16, so composer.x() decides. With changed = 17, it is 17 and the else
                // branch always runs.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val sheetPadding = 24f
                    val modifier = g0.o_2.a
                    val columnModifier = z.c_2.l(
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.j(modifier, sheetPadding, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, sheetPadding, 7,
                        ),
                    )
                    val linkViewModel = viewModel as LinkViewModel
                    val urlState = content as U.X_2
                    val sheetState = textState as U.X_2
                    val measurePolicy = z.s_2.a(g0.c_2.w, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g0.a_2.c(composer, columnModifier)
                    val nodeFactory = E0.j_2.b
                    // Everything from here to composer.p(true) at the end of this branch is
                    // emitted as children. composer.O chooses between l(nodeFactory) and h0().
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    U.b_2.w(E0.j_2.f, composer, measurePolicy)
                    U.b_2.w(E0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = E0.j_2.g
                    if (composer.O || composer.H() != compositeKeyHash) {
                        g1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    U.b_2.w(E0.j_2.d, composer, materializedModifier)
                    m3_2.b("링크 추가", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(s3_2.a) as r3_2).f, composer, 6, 0, 65534)
                    val spacing = 16f
                    z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
                    // The field shows the current urlState value. Its TextStateSetter with code 5
                    // is built only when nothing is stored, because no input is checked for a
                    // change.
                    val url = urlState.getValue() as String
                    val fieldShape = (composer.k(w2_2.a) as v2_2).c
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    composer.T(5004770)
                    var rememberedChange = composer.H()
                    if (rememberedChange === emptySlot) {
                        rememberedChange = TextStateSetter(urlState, 5)
                        composer.e0(rememberedChange)
                    }
                    val onUrlChange = rememberedChange as (String) -> Unit
                    composer.p(false)
                    T1.a(url, onUrlChange, fillWidth, false, false, null, null, LinkComposables.urlPlaceholder,
                        null, null, null, null, true, 0, 0, fieldShape, null, composer, 12583344, 12582912, 6160248)
                    z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
                    // The button is enabled only for text that is not blank: "" and "   " disable
                    // it, while " a" enables it.
                    val enabled = !(urlState.getValue() as String).isBlank()
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(fillWidth, 52f)
                    val buttonShape = G.e_2.a
                    composer.T(-1746271574)
                    val viewModelChanged = composer.i(linkViewModel)
                    var rememberedClick = composer.H()
                    // The handler is rebuilt whenever composer.i(linkViewModel) is true, so it
                    // does not keep an older view model. It carries urlState and sheetState with
                    // code 0.
                    if (viewModelChanged || rememberedClick === emptySlot) {
                        rememberedClick = LinkScreenAction(linkViewModel, urlState, sheetState as U.U0_2, 0)
                        composer.e0(rememberedClick)
                    }
                    val onAddClick = rememberedClick as () -> Unit
                    composer.p(false)
                    X1_2.b(onAddClick, buttonModifier, enabled, buttonShape, null, null, null,
                        LinkComposables.addLinkButtonContent, composer, 805306416, 496)
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                val linkViewModel = viewModel as LinkViewModel
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // The count is the size of the whole list in content, so 12 links give 12. The
                    // chip is selected when the state holds null, the same value
                    // deleteCategoryAction writes when it clears the filter.
                    val linkCount = (content as ArrayList<*>).size
                    val selected = (textState as U.U0_2).getValue() as String? == null
                    composer.T(5004770)
                    val viewModelChanged = composer.i(linkViewModel)
                    var rememberedClick = composer.H()
                    if (viewModelChanged || rememberedClick === emptySlot) {
                        rememberedClick = LinkViewModelAction(linkViewModel, 3)
                        composer.e0(rememberedClick)
                    }
                    val onChipClick = rememberedClick as () -> Unit
                    composer.p(false)
                    R2.t_2.d("전체", linkCount, selected, onChipClick, composer, 6)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                val linkViewModel = viewModel as LinkViewModel
                val categoryState = textState as U.U0_2
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // The count is the entry under the empty-string key, and a map without that
                    // key gives 0. The chip is selected only when the state holds "", which
                    // differs from the null that selects the kind 1 chip.
                    val uncategorizedCount = ((content as Map<*, *>)[""] as Int?) ?: 0
                    val selected = categoryState.getValue() as String? == ""
                    composer.T(-1633490746)
                    // This uses or rather than ||, so both composer.i and composer.g run on every
                    // pass.
                    val inputsChanged = composer.i(linkViewModel) or composer.g(categoryState)
                    var rememberedClick = composer.H()
                    if (inputsChanged || rememberedClick === emptySlot) {
                        rememberedClick = CategoryStateAction(linkViewModel, categoryState, 2)
                        composer.e0(rememberedClick)
                    }
                    val onChipClick = rememberedClick as () -> Unit
                    composer.p(false)
                    R2.t_2.d("미분류", uncategorizedCount, selected, onChipClick, composer, 6)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val modes = SortMode.entries
                    val linkViewModel = viewModel as LinkViewModel
                    val sortState = textState as U.U0_2
                    val menuState = content as U.X_2
                    // One item is drawn per SortMode entry, in declaration order. Each item's text
                    // comes from SortItemContent, which reads sortState.
                    for (mode in modes) {
                        val itemText = c0.e_2.e(-1256161026, SortItemContent(1, mode, sortState), composer)
                        composer.T(-1746271574)
                        // The key also includes mode.ordinal. A loop pass rebuilds its handler
                        // when composer.e reports that the mode at that position changed.
                        val inputsChanged = composer.i(linkViewModel) or composer.e(mode.ordinal)
                        var rememberedClick = composer.H()
                        if (inputsChanged || rememberedClick === emptySlot) {
                            rememberedClick = LinkScreenAction(linkViewModel, mode, menuState, 3)
                            composer.e0(rememberedClick)
                        }
                        val onSelect = rememberedClick as () -> Unit
                        composer.p(false)
                        Q.m_2.b(itemText, onSelect, null, false, null, null, composer, 6)
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as U.o_2
                // In the default branch, viewModel holds a Link, content the q2.i for the title,
                // and textState the one for the host. No changed check runs here, so both texts
                // are emitted on every call.
                val link = viewModel as Link
                val displayTitle = link.displayTitle
                val titleColor = content as q2.i
                // The title uses size 13, weight 500 and code 120. The host uses size 11, no
                // weight and code 124.
                val titleSize = Q2.J_2.K(13)
                val boxedTitleSize = c1.o_2(titleSize)
                val titleWeight = p2.b_2(500)
                m2.r_2.c(displayTitle, null, p2.f_2(titleColor, boxedTitleSize, titleWeight, 120), 1, composer, 3072, 2)
                val host = link.host
                val hostColor = textState as q2.i
                val hostSize = Q2.J_2.K(11)
                val boxedHostSize = c1.o_2(hostSize)
                m2.r_2.c(host, null, p2.f_2(hostColor, boxedHostSize, null, 124), 1, composer, 3072, 2)
                return Unit
            }
        }
    }
}
