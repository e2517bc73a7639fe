package app.ui.links

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garrenex.app.data.AppConfig
import com.garrenex.app.data.Link

/**
 * Builds the grid from top to bottom in call order, so reordering these calls reorders the screen.
 * Each State is cast to the type its reader expects, and a value of the wrong type throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal class LinkListContent(
    private val showHeader: Boolean,
    private val compactMode: Boolean,
    private val isLoading: Boolean,
    private val isSelecting: Boolean,
    private val viewModel: LinkViewModel,
    private val filterState: State<*>,
    private val columnCount: Int,
    private val links: ArrayList<Link>,
    private val searchState: State<*>,
    private val syncState: State<*>,
    private val dismissedState: State<*>,
    private val context: Context,
    private val configState: State<*>,
    private val highlightedId: State<*>,
    private val selectionState: State<*>,
    private val sortState: State<*>,
    private val categoryState: State<*>,
    private val tagCounts: Map<String, Int>,
    private val filterBarState: State<*>,
    private val isSearching: Boolean,
    private val menuState: State<*>,
    private val unreadState: State<*>,
    private val sectionState: State<*>,
    private val headerState: State<*>,
    private val pinnedLinks: State<*>,
    private val pinnedState: State<*>,
    private val recentLinks: State<*>,
    private val draftState: State<*>,
    private val pendingState: State<*>,
    private val collapsedState: State<*>,
    private val emptyState: State<*>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Rows that use maxLineSpan fill the whole width whatever columnCount is.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            SelectionBar(isSelecting, viewModel, filterState, isLoading, columnCount, links, searchState, syncState)
        }
        if (showHeader) {
            // The category sheet appears only when the header is shown, the sheet has not been
            // dismissed and the layout is not compact.
            if (!(dismissedState.value as Boolean) && !compactMode) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    UpdateBannerItem(context, configState as MutableState<AppConfig>, viewModel, dismissedState as MutableState<Boolean>)
                }
            }
        }
        val config = configState.value as AppConfig
        // Since && binds tighter than ||, maintenance alone shows the banner, while a notice also
        // needs noticeActive and non-blank text.
        if (config.maintenance || config.noticeActive && !config.notice.isBlank()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                NoticeBanner(configState)
            }
        }
        val notice = highlightedId.value as String?
        if (notice != null) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                LinkButtonContent(viewModel, notice)
            }
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            SettingsSegmentedButtons(viewModel, selectionState as State<Any?>, 4).Content(Unit)
        }
        // Sort chips stay hidden while loading.
        if (!isLoading) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                SortChipsItem(filterBarState, sortState, categoryState, links, tagCounts, viewModel)
            }
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            AuthFormContent(isSearching, viewModel, menuState, unreadState, sectionState, headerState)
        }
        // The pinned row needs at least one pinned link and loading to be finished.
        if ((pinnedLinks.value as List<*>).isNotEmpty() && !isLoading) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                ChipRowContent(pinnedLinks, pinnedState, viewModel)
            }
        }
        // With no recent links, a placeholder row takes the place of the list.
        if ((recentLinks.value as List<*>).isEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                LinkButtonContent(searchState, unreadState)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val visible = recentLinks.value as List<Link>
            // Lazy grid keys must be unique, so two links with the same id would make this throw.
            scope.items(visible, key = { it.id }) { link ->
                LinkItemContent(
                    link,
                    isLoading,
                    isSelecting,
                    viewModel,
                    context,
                    headerState,
                    filterState,
                    draftState,
                    pendingState,
                    collapsedState,
                    emptyState,
                )
            }
        }
    }
}
