/*
 * The long-press action sheet for one link, and the edit sheet for its category, memo and tags.
 * Action rows get handlers remembered per link. Most go through LinkActions with a kind, while
 * edit and delete pass the link into editLink or deleteLink through LinkSelectAction.
 * LinkEditSheet holds the field states and hands them to LinkEditSheetContent. That sheet lays out
 * the fields, puts DropdownContent inside an ExposedDropdownMenuBox for the category, and on save
 * passes all the states to saveLinkMetaAction. Text input writes only into those states; nothing
 * is stored until save is pressed.
 */
package app.ui.links

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.MarkEmailUnread
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material.icons.outlined.Unarchive
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.BooleanStateSetter
import app.ui.LinkThumbnail
import app.ui.StateSetter
import app.ui.TextStateSetter
import app.ui.saveLinkMetaAction
import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs
import opener.LinkOpener
import screens.LabeledActionRow

/**
 * The long-press sheet of [link]: its thumbnail, title and host, then one row per action. The
 * labels name what a tap does, so they follow the link's state; videos get no reader row.
 */
@Composable
fun LinkActionSheet(
    viewModel: LinkViewModel,
    context: Context,
    prefs: State<Prefs>,
    link: Link,
    sheetLink: MutableState<Link?>,
    selectedLink: MutableState<Link?>,
    editLink: MutableState<Link?>,
    deleteLink: MutableState<Link?>,
) {
    val colors = MaterialTheme.colorScheme
    // The navigation bar padding keeps the last action row above the system navigation bar.
    Column(Modifier.padding(bottom = 24.dp).navigationBarsPadding()) {
        Row(Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            LinkThumbnail(link, Modifier.size(44.dp))
            Spacer(Modifier.width(14.dp))
            Column {
                // Titles wrap to two lines before being ellipsised; the host stays on one line
                // below.
                Text(link.displayTitle, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                Text(link.host, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        Spacer(Modifier.height(12.dp))
        HorizontalDivider(color = colors.outlineVariant)
        // The browser row takes its icon from LinkOpener. Its handler is rebuilt when the view
        // model, context, prefs or link changes.
        LabeledActionRow(LinkOpener.browserIcon(), "브라우저에서 열기", null, remember(viewModel, context, prefs, link) { OpenInBrowserAction(link, sheetLink, viewModel, context, prefs, 3) })
        if (!link.isVideo) {
            LabeledActionRow(Icons.AutoMirrored.Outlined.MenuBook, "읽기 모드", null, remember(viewModel, context, prefs, link) { OpenInReaderAction(link, sheetLink, viewModel, context, prefs, selectedLink) })
        }
        // Read and unread share one row whose icon and label swap with link.read. For example, a
        // read link offers to mark itself unread.
        LabeledActionRow(
            if (link.read) Icons.Outlined.MarkEmailUnread else Icons.Outlined.Done,
            if (link.read) "안 읽음으로 표시" else "읽음으로 표시",
            null,
            remember(viewModel, link) { LinkActions(viewModel, link, sheetLink, 1) },
        )
        // The archive row flips the same way with link.archived.
        LabeledActionRow(
            if (link.archived) Icons.Outlined.Unarchive else Icons.Outlined.Archive,
            if (link.archived) "보관함에서 꺼내기" else "보관하기",
            null,
            remember(viewModel, link) { LinkActions(viewModel, link, sheetLink, 2) },
        )
        // Only a favourite gets a tint.
        LabeledActionRow(
            if (link.favorite) Icons.Filled.Star else Icons.Outlined.StarBorder,
            if (link.favorite) "즐겨찾기 해제" else "즐겨찾기에 추가",
            if (link.favorite) colors.tertiary else null,
            remember(viewModel, link) { LinkActions(viewModel, link, sheetLink, 3) },
        )
        // Edit and delete hand the link on through LinkSelectAction with kinds 0 and 1. Their
        // handlers are keyed on the link alone, and the delete row is tinted with the error
        // colour.
        LabeledActionRow(Icons.Outlined.Folder, "카테고리 · 메모 · 태그 편집", null, remember(link) { LinkSelectAction(link, sheetLink, editLink, 0) })
        LabeledActionRow(Icons.Outlined.Checklist, "여러 개 선택", null, remember(viewModel, link) { LinkActions(viewModel, link, sheetLink, 4) })
        LabeledActionRow(Icons.Outlined.Delete, "삭제", colors.error, remember(link) { LinkSelectAction(link, sheetLink, deleteLink, 1) })
    }
}

/** Holds the edit sheet's fields for [link], filled from the link, while [editLink] holds it. */
@Composable
fun LinkEditSheet(
    viewModel: LinkViewModel,
    link: Link,
    categories: State<List<String>>,
    showCategories: MutableState<Boolean>,
    editLink: MutableState<Link?>,
) {
    // The field states are keyed on link.id. Opening another link resets them, while an update to
    // the same link keeps what the user has typed so far.
    val note = remember(link.id) { mutableStateOf(link.note) }
    // Tags become one editable string; for example, tags a and b become "a, b".
    val tagsText = remember(link.id) { mutableStateOf(link.tags.joinToString(", ")) }
    val category = remember(link.id) { mutableStateOf(link.category) }
    // The menu flag has no key, so it carries over when the sheet switches to another link.
    val expanded = remember { mutableStateOf(false) }
    LinkEditSheetContent(link, note, tagsText, viewModel, category, expanded, categories, showCategories, editLink)
}

/**
 * The edit sheet: heading, the link's title, the category dropdown, the memo and the tags (comma
 * separated), and the save button, which stores all three and closes the sheet at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinkEditSheetContent(
    link: Link,
    note: MutableState<String>,
    tagsText: MutableState<String>,
    viewModel: LinkViewModel,
    category: MutableState<String>,
    expanded: MutableState<Boolean>,
    options: State<List<String>>,
    newCategory: MutableState<Boolean>,
    editLink: MutableState<Link?>,
) {
    Column(Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp).navigationBarsPadding()) {
        Text("편집", style = MaterialTheme.typography.headlineSmall)
        Text(
            link.displayTitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(20.dp))
        // BooleanStateSetter writes the box's requested expanded value straight into expanded.
        ExposedDropdownMenuBox(expanded.value, remember { BooleanStateSetter(expanded) }) {
            // DropdownContent is an extension on the box's scope, which menuAnchor needs.
            DropdownContent(category, expanded, options, newCategory)
        }
        Spacer(Modifier.height(12.dp))
        // Each edit goes through a TextStateSetter remembered per state, so the field shows
        // whatever the state holds. The memo starts at two lines.
        OutlinedTextField(
            note.value,
            remember(note) { TextStateSetter(note) },
            Modifier.fillMaxWidth(),
            label = { Text("\uba54\ubaa8") },
            minLines = 2,
            shape = MaterialTheme.shapes.medium,
        )
        Spacer(Modifier.height(12.dp))
        // Tags are edited on a single line; splitting the comma-separated text is left to the save
        // step.
        OutlinedTextField(
            tagsText.value,
            remember(tagsText) { TextStateSetter(tagsText) },
            Modifier.fillMaxWidth(),
            label = { Text("\ud0dc\uadf8 (\uc27c\ud45c\ub85c \uad6c\ubd84)") },
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
        )
        Spacer(Modifier.height(20.dp))
        // The lambda passes the MutableStates themselves, not their values, so the save reads the
        // text as it is at the moment of the tap.
        Button(
            onClick = { saveLinkMetaAction(viewModel, link, note, tagsText, category, editLink) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = CircleShape,
        ) { Text("변경 사항 저장") }
    }
}

/**
 * The category field ("미분류" while blank) and its menu: 미분류, each category, then "새 카테고리
 * 만들기", which closes the menu and raises [newCategory].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.DropdownContent(
    category: MutableState<String>,
    expanded: MutableState<Boolean>,
    options: State<List<String>>,
    newCategory: MutableState<Boolean>,
) {
    // The field is read-only and its change callback does nothing. With the PrimaryNotEditable
    // anchor, a tap anywhere on the field opens the menu, and a blank category displays the
    // uncategorised label.
    OutlinedTextField(
        category.value.ifBlank { "미분류" },
        {},
        Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
        readOnly = true,
        label = { Text("\uce74\ud14c\uace0\ub9ac") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
        shape = MaterialTheme.shapes.medium,
    )
    // The dismiss handler is remembered without keys and bound to the first expanded state.
    ExposedDropdownMenu(expanded.value, remember { StateSetter(expanded, 28) }) {
        // The uncategorised item goes through PanelVisibilityAction with kind 0, remembered per
        // category state.
        DropdownMenuItem(text = { Text("미분류") }, onClick = remember(category) { PanelVisibilityAction(category, expanded, 0) })
        // Categories are listed in the order the list gives them. Choosing one writes its label
        // into category and closes the menu.
        for (label in options.value) {
            DropdownMenuItem(text = { Text(label) }, onClick = {
                category.value = label
                expanded.value = false
            })
        }
        // The divider separates the existing choices from the create item.
        HorizontalDivider()
        // The create item passes expanded and newCategory to PanelVisibilityAction with kind 1,
        // remembered without keys.
        DropdownMenuItem(
            text = { Text("\uc0c8 \uce74\ud14c\uace0\ub9ac \ub9cc\ub4e4\uae30") },
            onClick = remember { PanelVisibilityAction(expanded, newCategory, 1) },
        )
    }
}
