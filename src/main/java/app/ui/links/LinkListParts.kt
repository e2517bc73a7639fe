/*
 * Composable pieces of the link list screen: the top bar, the notice and clipboard banners, the
 * empty-list message, the category, filter and tag chip rows, one list item with its swipe
 * gestures, the add button, and the action class behind the add sheet and the sort menu. Most
 * parts take loosely typed State<*> holders and cast their values at read time, so each caller
 * must pass states whose values match those casts: a Set for the selection, Lists for links,
 * categories and tags, AppConfig, Prefs, StatusFilter, Boolean or String?. Click handlers are
 * callable objects built inside remember, so recompositions reuse one instance until a remember
 * key changes. Writes go either to the view model or to a MutableState the caller owns and passes
 * in.
 */
package app.ui.links

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.ContentPaste
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.MarkEmailUnread
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.LinkRowContent
import app.ui.LinkScreenPart
import app.ui.StateSetter
import com.garrenex.app.data.AppConfig
import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs
import com.garrenex.app.data.SortMode
import com.garrenex.app.data.ViewMode
import kotlinx.coroutines.launch

/**
 * The list's top bar: while links are selected, their count with "select all" and "clear";
 * otherwise the app name (the sidebar shows it on wide screens) and the settings button.
 */
@Composable
fun SelectionBar(
    isSelecting: Boolean,
    viewModel: LinkViewModel,
    selectedIds: State<*>,
    isWide: Boolean,
    visibleCount: Int,
    links: ArrayList<Link>,
    linksState: State<*>,
    settingsState: State<*>,
) {
    Row(Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 8.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isSelecting) {
            // The cast needs selectedIds to hold a Set; its size feeds both the heading and the
            // enabled state of the select-all button.
            val count = (selectedIds.value as Set<*>).size
            Text("${count}개 선택", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // Select all is disabled once the count reaches visibleCount; for example, 3 selected
            // of 3 shown disables it, and so does a count above visibleCount. The handler is
            // remembered per view model, so the recomposition on each selection change keeps the
            // same instance.
            TextButton(onClick = remember(viewModel) { LinkViewActions(viewModel, 5) }, enabled = count < visibleCount) { Text("모두 선택") }
            TextButton(onClick = remember(viewModel) { LinkViewActions(viewModel, 4) }) { Text("\uc120\ud0dd \ucde8\uc18c") }
        } else {
            // On narrow screens the bar starts with a 28dp rounded square in the primary colour,
            // followed by the app name.
            if (!isWide) {
                Box(Modifier.size(28.dp).background(MaterialTheme.colorScheme.primary, RoundedCornerShape(9.dp)))
                Spacer(Modifier.width(10.dp))
                Text("Garrenex", style = MaterialTheme.typography.titleLarge)
            }
            // The weighted spacer pushes the settings button to the end whether or not the name is
            // shown.
            Spacer(Modifier.weight(1f))
            // The cast assumes the caller passed a mutable state. The setter is remembered per
            // settingsState, so a new state instance gets a new setter.
            @Suppress("UNCHECKED_CAST")
            IconButton(onClick = remember(settingsState) { StateSetter(settingsState as MutableState<Any?>, 26) }) {
                Icon(Icons.Outlined.Settings, "\uc124\uc815")
            }
        }
    }
}

/** The maintenance or notice banner from the remote config. */
@Composable
fun NoticeBanner(configState: State<*>) {
    // The config is cast and read on every recomposition, so the banner follows each new config
    // emission.
    val config = configState.value as AppConfig
    val maintenance = config.maintenance
    val colors = MaterialTheme.colorScheme
    // Maintenance switches the banner to the error colours; an ordinary notice uses the tertiary
    // ones.
    val background = if (maintenance) colors.errorContainer else colors.tertiaryContainer
    val content = if (maintenance) colors.onErrorContainer else colors.onTertiaryContainer
    // The first padding sits outside the background and the second inside it. The tinted box is
    // therefore inset 20dp from the screen sides, and its content sits 14dp from the box's edges.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)
            .background(background, MaterialTheme.shapes.medium).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(if (maintenance) Icons.Outlined.Build else Icons.Outlined.Campaign, null, Modifier.size(18.dp), tint = content)
        Spacer(Modifier.width(10.dp))
        Column {
            Text(if (maintenance) "점검 중" else "공지", color = content, style = MaterialTheme.typography.labelMedium)
            // In maintenance a blank notice is replaced by a fixed message.
            val notice = if (maintenance && config.notice.isBlank()) "잠시 저장이 제한됩니다. 곧 정상화됩니다." else config.notice
            Text(notice, color = content, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The clipboard banner: a copied link offered for saving, with save and dismiss. */
@Composable
fun ClipboardBanner(viewModel: LinkViewModel, clipboardText: String) {
    val colors = MaterialTheme.colorScheme
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)
            .background(colors.primaryContainer, MaterialTheme.shapes.medium)
            .padding(start = 14.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Outlined.ContentPaste, null, Modifier.size(18.dp), tint = colors.onPrimaryContainer)
        Spacer(Modifier.width(10.dp))
        // The weighted column takes whatever width the two buttons leave, so a long URL is cut to
        // one ellipsised line instead of pushing the buttons off the row.
        Column(Modifier.weight(1f)) {
            Text("\ud074\ub9bd\ubcf4\ub4dc\uc5d0 \ub9c1\ud06c\uac00 \uc788\uc5b4\uc694", color = colors.onPrimaryContainer, style = MaterialTheme.typography.labelMedium)
            Text(clipboardText, color = colors.onPrimaryContainer, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
        // Save and close each get a handler remembered per view model, so they survive
        // recompositions that only change clipboardText.
        TextButton(onClick = remember(viewModel) { LinkViewActions(viewModel, 6) }) { Text("\uc800\uc7a5") }
        IconButton(onClick = remember(viewModel) { LinkViewActions(viewModel, 7) }, Modifier.size(32.dp)) {
            Icon(Icons.Filled.Close, "\ub2eb\uae30", Modifier.size(18.dp))
        }
    }
}

/** The empty list: no links at all, none left in this view, or an empty archive. */
@Composable
fun EmptyListMessage(linksState: State<*>, filterState: State<*>) {
    // hasLinks looks at every saved link, not at the filtered list. This is what separates nothing
    // saved at all from nothing matching the current filters.
    val hasLinks = (linksState.value as List<*>).isNotEmpty()
    // filterState must hold a StatusFilter.
    val archived = filterState.value as StatusFilter == StatusFilter.ARCHIVED
    Column(Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 48.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Outlined.Inbox, null, Modifier.size(40.dp), tint = MaterialTheme.colorScheme.outline)
        Spacer(Modifier.height(12.dp))
        Text(
            when {
                archived -> "보관한 링크가 없어요"
                hasLinks -> "조건에 맞는 링크가 없어요"
                else -> "아직 저장한 링크가 없어요"
            },
            style = MaterialTheme.typography.titleMedium,
        )
        // The hint follows hasLinks alone, so with no links at all it also appears under the
        // archive message.
        if (!hasLinks) {
            Text(
                "다른 앱에서 공유하거나 + 버튼으로 링크를 추가해 보세요",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** A category chip with its link count. */
@Composable
fun CategoryChip(label: String, count: Int, selected: Boolean, onClick: () -> Unit) {
    // Label and count share one line; for example, label News with count 4 reads as "News 4".
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text("$label $count", maxLines = 1) },
        shape = CircleShape,
    )
}

/**
 * The category chip row: all links, one chip per category, uncategorised links when there are any,
 * and the chip that opens the category sheet.
 */
@Composable
fun CategoryChipRow(
    sheetState: State<*>,
    categoryState: State<*>,
    categoriesState: State<*>,
    links: ArrayList<Link>,
    counts: Map<String, Int>,
    viewModel: LinkViewModel,
) {
    // categoriesState must hold a List of String.
    @Suppress("UNCHECKED_CAST")
    val categories = categoriesState.value as List<String>
    LazyRow(contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            // The first chip counts every link passed in. It is selected while no category is
            // chosen (null), which is distinct from the empty string used for uncategorised.
            CategoryChip("전체", links.size, categoryState.value == null, remember(viewModel) { LinkViewActions(viewModel, 3) })
        }
        // Each category's count comes from counts and is 0 when the key is missing. The handler is
        // remembered per view model and category, so each chip keeps its own instance.
        items(categories) { item ->
            CategoryChip(item, counts[item] ?: 0, categoryState.value == item, remember(viewModel, item) { SelectCategoryAction(viewModel, item, categoryState) })
        }
        // Entries saved without a category are counted under the empty key.
        if ((counts[""] ?: 0) > 0 && categories.isNotEmpty()) {
            // This chip appears only when at least one link is counted under the empty key and the
            // category list is not empty. It is selected when categoryState holds the empty
            // string.
            item {
                CategoryChip("미분류", counts[""] ?: 0, categoryState.value == "", remember(viewModel) { FilterToggleAction(viewModel, categoryState, 2) })
            }
        }
        // The manage chip is never drawn as selected. Its setter is remembered without keys, so it
        // stays bound to the first sheetState instance it saw.
        item {
            @Suppress("UNCHECKED_CAST")
            FilterChip(
                selected = false,
                onClick = remember { StateSetter(sheetState as MutableState<Any?>, 23) },
                label = { Text("\uad00\ub9ac") },
                leadingIcon = { Icon(Icons.Outlined.Tune, null, Modifier.size(16.dp)) },
                shape = CircleShape,
                border = FilterChipDefaults.filterChipBorder(true, false, borderColor = MaterialTheme.colorScheme.outlineVariant),
            )
        }
    }
}

/**
 * The row above the list: the status filter, the videos-only chip when there are videos, and the
 * sort menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterRow(
    showVideosChip: Boolean,
    viewModel: LinkViewModel,
    videosState: State<*>,
    filterState: State<*>,
    menuState: State<*>,
    prefsState: State<*>,
) {
    // The scroll modifier comes before the padding, so the padding scrolls with the content. On a
    // narrow screen the segmented buttons, video chip and sort button slide sideways instead of
    // being squeezed.
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        @Suppress("UNCHECKED_CAST")
        SingleChoiceSegmentedButtonRow(Modifier.height(34.dp)) {
            // The segmented buttons are produced by SettingsSegmentedButtons and drawn inside this
            // row's scope. filterState is cast so it can be handed over.
            SettingsSegmentedButtons(viewModel, filterState as State<Any?>, 3).Content(this)
        }
        Spacer(Modifier.width(12.dp))
        if (showVideosChip) {
            // videosState must hold a Boolean; the same value drives the selected look and the
            // border.
            val checked = videosState.value as Boolean
            FilterChip(
                selected = checked,
                onClick = remember(viewModel, videosState) { FilterToggleAction(viewModel, videosState, 3) },
                label = { Text("\uc601\uc0c1") },
                modifier = Modifier.height(32.dp),
                leadingIcon = { Icon(Icons.Outlined.VideoLibrary, null, Modifier.size(16.dp)) },
                shape = CircleShape,
                border = FilterChipDefaults.filterChipBorder(true, checked, borderColor = MaterialTheme.colorScheme.outlineVariant),
            )
            Spacer(Modifier.width(4.dp))
        }
        // The Box gives the dropdown menu its anchor, so the menu opens at the sort button.
        Box {
            @Suppress("UNCHECKED_CAST")
            val menu = menuState as MutableState<Any?>
            // The open and dismiss setters are remembered without keys and stay bound to the first
            // menu state. menuState must hold a Boolean, because the menu's expanded flag is read
            // with a cast.
            IconButton(onClick = remember { StateSetter(menu, 24) }, Modifier.size(34.dp)) {
                Icon(Icons.Outlined.SwapVert, "\uc815\ub82c")
            }
            DropdownMenu(expanded = menu.value as Boolean, onDismissRequest = remember { StateSetter(menu, 25) }) {
                // One item per sort order; the current one is bold.
                for (mode in SortMode.entries) {
                    // Each mode's handler is a LinkScreenAction with kind 3. In invoke, any kind
                    // other than 0 takes the sort branch: it stores this mode through setSortJob
                    // and sets the menu state to false.
                    DropdownMenuItem(
                        text = {
                            Text(mode.label, fontWeight = if ((prefsState.value as Prefs).sort == mode) FontWeight.Bold else FontWeight.Normal)
                        },
                        onClick = remember(viewModel, mode) { LinkScreenAction(viewModel, mode, menu, 3) },
                    )
                }
            }
        }
    }
}

/** The tag row above the list: "#tag" chips; tapping the active one clears it. */
@Composable
fun ChipRowContent(items: State<*>, selected: State<*>, viewModel: LinkViewModel) {
    @Suppress("UNCHECKED_CAST")
    val tags = items.value as List<String>
    // The bottom padding keeps the tag row apart from the list below it.
    LazyRow(contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each tag gets its own chip. Chips compare themselves against the same selected state, so
        // at most one chip per name is drawn as active.
        items(tags) { name -> TagChip(name, selected, viewModel) }
    }
}

/** The sidebar's tags as chips in a flow row. */
@Composable
fun ChipRowContent(items: State<*>, viewModel: LinkViewModel, selected: State<*>) {
    // This overload differs from the one above only in parameter order and lays nothing out
    // itself, so the caller's flow row arranges the chips. Check the argument order when calling
    // either overload.
    @Suppress("UNCHECKED_CAST")
    for (name in items.value as List<String>) TagChip(name, selected, viewModel)
}

/**
 * One tag chip; a tap hands its name and its current active flag to ToggleTagAction.
 */
@Composable
private fun TagChip(name: String, selected: State<*>, viewModel: LinkViewModel) {
    // selected must hold a String or null; null matches no name, so no chip is active.
    val isActive = selected.value as String? == name
    val colors = MaterialTheme.colorScheme
    // An active chip is filled with the primary colour and has onPrimary text. An inactive one has
    // a half-transparent container with primary text. isActive is a remember key, so after a
    // toggle the chip gets a handler built for its new state.
    Text(
        "#$name",
        Modifier.background(if (isActive) colors.primary else colors.primaryContainer.copy(alpha = 0.5f), CircleShape)
            .clickable(onClick = remember(viewModel, isActive, name) { ToggleTagAction(viewModel, isActive, name) })
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = if (isActive) colors.onPrimary else colors.primary,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * One link of the list: a card or a compact row as the view setting says. A tap opens it, or while
 * selecting toggles it; a long press opens its action sheet. Swiping right toggles read, swiping
 * left asks to delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinkItemContent(
    link: Link,
    isWide: Boolean,
    isSelecting: Boolean,
    viewModel: LinkViewModel,
    context: Context,
    prefsState: State<*>,
    selectedIds: State<*>,
    readerLink: State<*>,
    sheetLink: State<*>,
    pendingLink: State<*>,
    deleteLink: State<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val sheet = sheetLink as MutableState<Any?>
    // selected is null outside selection mode and true or false inside it. The null is what later
    // picks the swipeable row over the selectable one.
    val selected = if (isSelecting) (selectedIds.value as Set<*>).contains(link.id) else null
    // The handler is rebuilt only when the link or the selection mode changes; the view model,
    // context and states from the first build are kept. While selecting, a tap goes to LinkActions
    // with kind 4; otherwise it goes to OpenLinkAction.
    val onClick: () -> Unit = remember(link, isSelecting) {
        if (isSelecting) LinkActions(viewModel, link, sheet, 4)
        else OpenLinkAction(link, readerLink as MutableState<Any?>, viewModel, context, prefsState, pendingLink as MutableState<Any?>)
    }
    // The long-press handler is keyed on the link alone and writes through the sheet state.
    val onLongClick = remember(link) { SetLinkAction(link, sheet, 0) }
    // The layout comes from the view mode first. LIST always uses LinkScreenPart, even while
    // selecting. Otherwise a non-null selected gives LinkRowContent, and a null one gives
    // LinkSwipeContent.
    val row: @Composable () -> Unit = {
        if ((prefsState.value as Prefs).viewMode == ViewMode.LIST) {
            // LinkScreenPart returns a composable lambda, which is invoked at once.
            LinkScreenPart(onLongClick, onClick, selected, link, 1)()
        } else if (selected != null) {
            LinkRowContent(Modifier, onLongClick, onClick, selected, link)
        } else {
            LinkSwipeContent(link, onClick, onLongClick, true)
        }
    }
    // While selecting, the row is drawn without the swipe box and the function returns early, so
    // swiping is unavailable in selection mode.
    if (isSelecting) {
        row()
        return
    }
    // The state outlives the row's first composition: each swipe acts on the link as it is now.
    val current by rememberUpdatedState(link)
    // The callback always returns false, so the box springs back and the row is never dismissed.
    // The side effect runs when the swipe is confirmed: start-to-end goes to LinkActions with kind
    // 1, and end-to-start writes the link into deleteLink.
    val swipeState = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        when (value) {
            SwipeToDismissBoxValue.StartToEnd -> LinkActions(viewModel, current, sheet, 1)()
            SwipeToDismissBoxValue.EndToStart -> SetLinkAction(current, deleteLink as MutableState<Any?>, 1)()
            SwipeToDismissBoxValue.Settled -> Unit
        }
        false
    })
    SwipeToDismissBox(swipeState, backgroundContent = {
        // At rest nothing shows behind the row; start-to-end marks read or unread, end-to-start deletes.
        if (swipeState.dismissDirection == SwipeToDismissBoxValue.Settled) return@SwipeToDismissBox
        val startToEnd = swipeState.dismissDirection == SwipeToDismissBoxValue.StartToEnd
        Box(
            Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 2.5.dp)
                .background(if (startToEnd) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error, MaterialTheme.shapes.medium)
                .padding(horizontal = 20.dp),
            contentAlignment = if (startToEnd) Alignment.CenterStart else Alignment.CenterEnd,
        ) {
            // The icon shows what the swipe will do. For example, swiping an already read link to
            // the right shows the mark-unread icon, and an unread one shows the done icon.
            val icon = if (!startToEnd) Icons.Filled.Delete else if (link.read) Icons.Outlined.MarkEmailUnread else Icons.Outlined.Done
            Icon(icon, null, tint = Color.White)
        }
    }) { row() }
}

/** The "new category" button content of the sidebar. */
val addFolderButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Add, null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("\uc0c8 \uce74\ud14c\uace0\ub9ac \ub9cc\ub4e4\uae30")
}

/** The add-link button; hidden while selecting, and on wide screens ([isWide]) while a link is open. */
@Composable
fun AddLinkButton(hidden: Boolean, isWide: Boolean, selectedLink: State<*>, sheetState: MutableState<Boolean>) {
    // The button shows only when not hidden, and also requires a narrow screen or no open link. A
    // wide screen with a link open hides it; a narrow screen with a link open still shows it.
    if (!hidden && (!isWide || selectedLink.value == null)) {
        // The setter is remembered without keys, so it stays bound to the first sheetState
        // instance.
        @Suppress("UNCHECKED_CAST")
        FloatingActionButton(
            onClick = remember { StateSetter(sheetState as MutableState<Any?>, 20) },
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
            Icon(Icons.Filled.Add, "\ub9c1\ud06c \ucd94\uac00")
        }
    }
}

/** Kind 0 saves the typed URL and closes the add sheet; kind 3 stores the sort order and closes the menu. */
class LinkScreenAction(
    private val viewModel: LinkViewModel,
    private val value: Any?,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 is tested; every other kind, not just 3, runs the sort branch.
        when (kind) {
            // For kind 0, value must be the MutableState of the typed URL. The text is passed to
            // saveUrl before the field is cleared, and the sheet state is then set to false.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val url = value as MutableState<String>
                viewModel.saveUrl(url.value)
                url.value = ""
                state.value = false
            }
            else -> {
                // value must be a SortMode, or the cast fails inside the launched coroutine. The
                // sort is stored on the view model's scope, and the menu closes at once without
                // waiting for that write.
                viewModel.viewModelScope.launch { setSortJob(viewModel, value as SortMode) }
                state.value = false
            }
        }
    }
}
