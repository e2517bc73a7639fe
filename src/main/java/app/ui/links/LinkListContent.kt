/*
 * Fills a lazy grid with the link list screen: a run of full-width header rows, then one cell per
 * visible link. Each call reads the current values of the State holders it was given and casts
 * each one to the type it needs. Which banners and rows appear is decided from those values when
 * the grid content is built. The rows come in a fixed order: selection bar, update banner, notice,
 * clipboard banner, segmented buttons, category chips, filters and tags, then the links or an
 * empty message.
 */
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
 * Most parameters are untyped State<*> holders. The suppression covers recasting them as typed
 * State and MutableState, which checks the holder but not the type of the value it holds.
 */
@Suppress("UNCHECKED_CAST")
internal class LinkListContent(
    private val hasUpdate: Boolean,
    private val updateRequired: Boolean,
    private val isWide: Boolean,
    private val isSelecting: Boolean,
    private val viewModel: LinkViewModel,
    private val selectedIds: State<*>,
    private val visibleCount: Int,
    private val links: ArrayList<Link>,
    private val linksState: State<*>,
    private val showSettings: State<*>,
    private val bannerDismissed: State<*>,
    private val context: Context,
    private val configState: State<*>,
    private val clipboardUrl: State<*>,
    private val query: State<*>,
    private val category: State<*>,
    private val categories: State<*>,
    private val categoryCounts: Map<String, Int>,
    private val showCategories: State<*>,
    private val hasVideos: Boolean,
    private val videosOnly: State<*>,
    private val statusFilter: State<*>,
    private val menuExpanded: State<*>,
    private val prefs: State<*>,
    private val tags: State<*>,
    private val selectedTag: State<*>,
    private val visibleLinks: State<*>,
    private val selectedLink: State<*>,
    private val sheetLink: State<*>,
    private val pendingLink: State<*>,
    private val deleteLink: State<*>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Rows that use maxLineSpan fill the whole width whatever the number of columns.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            // The selection bar row is always added, even when nothing is being selected.
            // isSelecting is passed in so the bar itself can act on it.
            SelectionBar(isSelecting, viewModel, selectedIds, isWide, visibleCount, links, linksState, showSettings)
        }
        if (hasUpdate) {
            // The update banner appears only when an update is offered, the banner has not been
            // dismissed and the update is not required.
            if (!(bannerDismissed.value as Boolean) && !updateRequired) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    // configState and bannerDismissed are passed as MutableState, so the banner
                    // can write them. Once bannerDismissed holds true, this row is left out on the
                    // next build.
                    UpdateBannerItem(context, configState as MutableState<AppConfig>, viewModel, bannerDismissed as MutableState<Boolean>)
                }
            }
        }
        val config = configState.value as AppConfig
        // && binds tighter than ||, so maintenance alone shows the notice. An active notice also
        // needs non-blank text.
        if (config.maintenance || config.noticeActive && !config.notice.isBlank()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                NoticeBanner(configState)
            }
        }
        // The clipboard URL is read once here and handed to the banner as a plain string, so the
        // banner only appears while the holder is non-null.
        val url = clipboardUrl.value as String?
        if (url != null) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                ClipboardBanner(viewModel, url)
            }
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            // The segmented buttons get the query holder retyped as State<Any?> and are drawn
            // through their Content method inside the full-width item.
            SettingsSegmentedButtons(viewModel, query as State<Any?>, 4).Content(Unit)
        }
        // The category chips stay hidden on wide screens, where the sidebar lists the categories.
        if (!isWide) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                CategoryChipRow(showCategories, category, categories, links, categoryCounts, viewModel)
            }
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            FilterRow(hasVideos, viewModel, videosOnly, statusFilter, menuExpanded, prefs)
        }
        // The tag row needs at least one tag, and stays hidden on wide screens like the chips above.
        if ((tags.value as List<*>).isNotEmpty() && !isWide) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                ChipRowContent(tags, selectedTag, viewModel)
            }
        }
        // With no visible links, a placeholder row takes the place of the list.
        if ((visibleLinks.value as List<*>).isEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                EmptyListMessage(linksState, statusFilter)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val visible = visibleLinks.value as List<Link>
            // Items are keyed by link id so Compose can keep each cell's state when the list
            // reorders. Ids must be unique within the list, because lazy layouts reject duplicate
            // keys.
            scope.items(visible, key = { it.id }) { link ->
                LinkItemContent(
                    link,
                    isWide,
                    isSelecting,
                    viewModel,
                    context,
                    prefs,
                    selectedIds,
                    selectedLink,
                    sheetLink,
                    pendingLink,
                    deleteLink,
                )
            }
        }
    }
}
