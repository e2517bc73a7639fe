/*
 * Draws the signed-in screen from the LinkViewModel's flows plus remembered MutableStates that
 * decide which sheet, dialog or reader is showing. The flows become State objects, and the States
 * themselves, not their values, are handed to LinksScreenContent and the sheets, so those children
 * read current values when they recompose. Each sheet or dialog below is composed only while its
 * state holds a non-null link or true. The dismiss handlers here close it by writing null or
 * false, and the same MutableState is also passed to the child. AppConfig.hasUpdate and
 * updateRequired compare the remote config with the version values fixed in this file.
 */
package app.ui.links

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.LinkScreenPart
import app.ui.StateSetter
import app.ui.detail.LinkDetailPane
import com.garrenex.app.data.AppConfig
import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs
import com.google.firebase.auth.FirebaseUser

/**
 * The signed-in screen: the link list (with the sidebar and the reader pane on wide screens), the
 * add button, the selection bar while links are selected, and the sheets they open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinksScreen(viewModel: LinkViewModel, onEnableReminder: (Boolean) -> Unit, isWide: Boolean) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // States keep their last value while the screen is in the background.
    val prefs = viewModel.prefsState.collectAsStateWithLifecycle()
    val config = viewModel.configState.collectAsStateWithLifecycle()
    val user = viewModel.userState.collectAsStateWithLifecycle()
    val links = viewModel.links.collectAsStateWithLifecycle()
    val visible = viewModel.filteredLinks.collectAsStateWithLifecycle()
    val categories = viewModel.userCategories.collectAsStateWithLifecycle()
    val selectedIds = viewModel.selectedIds.collectAsStateWithLifecycle()
    val filter = viewModel.filterMode.collectAsStateWithLifecycle()
    val category = viewModel.selectedCategory.collectAsStateWithLifecycle()
    val tag = viewModel.selectedTag.collectAsStateWithLifecycle()
    val videosOnly = viewModel.videosOnly.collectAsStateWithLifecycle()
    val query = viewModel.searchQuery.collectAsStateWithLifecycle()
    val clipboardUrl = viewModel.clipboardUrl.collectAsStateWithLifecycle()
    // Gives every tag used by any link, in first-seen order and without duplicates; links tagged
    // [a, b] and [b, c] give [a, b, c]. derivedStateOf recomputes only when links.value changes.
    val tags = remember { derivedStateOf { links.value.flatMap { it.tags }.distinct() } }
    // Links without a category are counted under "".
    val counts by remember { derivedStateOf { links.value.groupingBy { it.category }.eachCount() } }
    // A plain value recomputed on each recomposition; it switches the add button, the bottom
    // selection bar and the content between normal and selection mode.
    val isSelecting = selectedIds.value.isNotEmpty()

    // Non-null while a link is open in the reader; narrow screens show it in the LinkDetailPane
    // below, wide ones get it through LinksScreenContent.
    val selectedLink = remember { mutableStateOf<Link?>(null) }
    // Each of these four holds the link that one sheet or dialog works on; the action sheet is
    // also handed editLink and deleteLink.
    val sheetLink = remember { mutableStateOf<Link?>(null) }
    val pendingLink = remember { mutableStateOf<Link?>(null) }
    val deleteLink = remember { mutableStateOf<Link?>(null) }
    val editLink = remember { mutableStateOf<Link?>(null) }
    val showAddLink = remember { mutableStateOf(false) }
    val showSettings = remember { mutableStateOf(false) }
    val showCategories = remember { mutableStateOf(false) }
    val showMove = remember { mutableStateOf(false) }
    val showBatchDelete = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    // rememberSaveable keeps this across activity recreation, so a dismissed update dialog stays
    // closed after rotation; the flags above use remember and reset to false.
    val bannerDismissed = rememberSaveable { mutableStateOf(false) }

    // LinkScreenPart(...) and LinksScreenContent(...) are built and invoked at once, the latter
    // with the Scaffold's inner padding; whether any link is a video is recomputed on each
    // recomposition.
    Scaffold(
        floatingActionButton = { AddLinkButton(isSelecting, isWide, selectedLink, showAddLink) },
        bottomBar = { if (isSelecting) LinkScreenPart(viewModel, filter, showMove, showBatchDelete, 2)() },
    ) { padding ->
        LinksScreenContent(
            isWide, isSelecting, viewModel, selectedIds, links, visible.value.size, ArrayList(links.value),
            config.value.hasUpdate, config.value.updateRequired, config, context, clipboardUrl, query, category,
            categories, counts, filter, links.value.any { it.isVideo }, videosOnly, prefs, tags, tag, visible,
            selectedLink, showCategories, showSettings, bannerDismissed, menuExpanded, sheetLink, pendingLink,
            deleteLink,
        )(padding)
    }
    // Not wide: the reader covers the list.
    if (!isWide) selectedLink.value?.let { link ->
        LinkDetailPane(link, remember { StateSetter(selectedLink, 22) }, remember(link) { OpenInBrowserAction(link, selectedLink, viewModel, context, prefs, 0) }, false)
    }
    pendingLink.value?.let { LinkDialogContent(viewModel, context, prefs, it, pendingLink, selectedLink) }
    deleteLink.value?.let { DeleteLinkDialog(viewModel, it, deleteLink) }
    // A swipe or scrim tap only clears sheetLink; the edit and delete states it is handed belong
    // to this screen.
    sheetLink.value?.let { link ->
        ModalBottomSheet(onDismissRequest = { sheetLink.value = null }) {
            LinkActionSheet(viewModel, context, prefs, link, sheetLink, selectedLink, editLink, deleteLink)
        }
    }
    editLink.value?.let { link ->
        ModalBottomSheet(onDismissRequest = { editLink.value = null }) { LinkEditSheet(viewModel, link, categories, showCategories, editLink) }
    }

    if (showAddLink.value) {
        // Declared inside the if: the typed URL survives rotation while the sheet is open, but is
        // dropped when showAddLink turns false and this block leaves the composition, so reopening
        // starts empty.
        val addUrl = rememberSaveable { mutableStateOf("") }
        ModalBottomSheet(onDismissRequest = { showAddLink.value = false }) {
            AddLinkSheetContent(viewModel, addUrl, showAddLink)
        }
    }

    if (showSettings.value) {
        ScrollingSheet({ showSettings.value = false }) {
            SettingsHost(viewModel, onEnableReminder, config, prefs, user, showSettings, links, categories)
        }
    }

    // The category sheet (chip 관리, sidebar new category); the selection bar's move and delete.
    if (showCategories.value) {
        ScrollingSheet({ showCategories.value = false }) {
            // This text state lives only while the sheet is composed; it uses remember, so it
            // resets on reopening and on rotation.
            CategorySheetContent(viewModel, remember { mutableStateOf("") }, categories, counts)
        }
    }
    if (showMove.value) {
        ScrollingSheet({ showMove.value = false }) {
            MoveToCategorySheetContent(viewModel, selectedIds, categories, showMove)
        }
    }
    if (showBatchDelete.value) BatchDeleteDialog(viewModel, selectedIds, showBatchDelete)
    // The dialog receives bannerDismissed; once it is true the condition fails and the dialog
    // leaves the composition.
    if (config.value.updateRequired && !bannerDismissed.value) UpdateRequiredDialog(bannerDismissed, config, viewModel)
}

/** The running version is 1.1 (versionCode 2); a newer latest version offers the update. */
internal val AppConfig.hasUpdate: Boolean
    get() = latestAndroidVersion.isNotBlank() && latestAndroidVersion != "1.1"

/** A minimum version above this build's versionCode makes the update required. */
internal val AppConfig.updateRequired: Boolean
    get() = minAndroidVersionCode > 2

/** A bottom sheet whose content scrolls, so that its last line can be reached on a short screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScrollingSheet(onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    ModalBottomSheet(onDismissRequest) { Column(Modifier.verticalScroll(rememberScrollState()), content = content) }

/** The settings sheet's content, with its export, import and share documents. */
@Composable
private fun SettingsHost(
    viewModel: LinkViewModel,
    onEnableReminder: (Boolean) -> Unit,
    config: State<AppConfig>,
    prefs: State<Prefs>,
    user: State<FirebaseUser?>,
    showSettings: MutableState<Boolean>,
    links: State<List<Link>>,
    categories: State<List<String>>,
) {
    // The callback numbers differ per launcher: 0 for the created JSON document, 2 for the picked
    // content, 1 for the created CSV document. A cancelled picker delivers a null Uri to the
    // callback.
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { ViewModelCallback(viewModel, 0)(it) }
    val import = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { ViewModelCallback(viewModel, 2)(it) }
    val share = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { ViewModelCallback(viewModel, 1)(it) }
    // hasUpdate is evaluated here from the current config and passed as a plain Boolean.
    SettingsSheet(viewModel, onEnableReminder, config, config.value.hasUpdate, prefs, export, import, share, user, showSettings, links, categories)
}
