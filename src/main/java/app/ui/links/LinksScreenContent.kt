/*
 * Lays out the links screen as one horizontal row: an optional scrolling sidebar of categories and
 * tags, a lazy grid of links, and, when a link is selected, a detail pane beside the grid.
 * LinksScreenContent is itself a composable function value taking PaddingValues. Its constructor
 * captures all screen state, and invoke reads that state each time it recomposes. Click handlers
 * and the grid content are wrapped in remember, so the same objects survive recomposition until
 * their keys change. The sidebar folder icon is built on first use and kept in a file-level cache
 * shared by every instance.
 */
package app.ui.links

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.StateSetter
import app.ui.components.FolderItem
import app.ui.detail.LinkDetailPane
import com.garrenex.app.data.AppConfig
import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs
import com.garrenex.app.data.ViewMode

class LinksScreenContent(
        val showSidebar: Boolean,
        val isSelecting: Boolean,
        val viewModel: LinkViewModel,
        val selectedIds: State<Set<String>>,
        val linksState: State<List<Link>>,
        val visibleCount: Int,
        val links: ArrayList<Link>,
        val hasUpdate: Boolean,
        val updateRequired: Boolean,
        val config: State<AppConfig>,
        val context: Context,
        clipboardUrl: State<String?>,
        query: State<String>,
        selectedFolder: State<String?>,
        folderNames: State<List<String>>,
        val folderCounts: Map<String, Int>,
        statusFilter: State<StatusFilter>,
        val hasVideos: Boolean,
        videosOnly: State<Boolean>,
        prefs: State<Prefs>,
        tags: State<List<String>>,
        selectedTag: State<String?>,
        visibleLinks: State<List<Link>>,
        val selectedLink: MutableState<Link?>,
        val showCategories: MutableState<Boolean>,
        val showSettings: MutableState<Boolean>,
        val bannerDismissed: MutableState<Boolean>,
        val menuExpanded: MutableState<Boolean>,
        val sheetLink: MutableState<Link?>,
        val pendingLink: MutableState<Link?>,
        val deleteLink: MutableState<Link?>
) : @Composable (PaddingValues) -> Unit {
  /**
   * These plain parameters are exposed as read-only properties, just like the val parameters. The
   * grid's remember keys and the LinkListContent call read them.
   */
  val clipboardUrl: State<String?> = clipboardUrl
  val query: State<String> = query
  val selectedFolder: State<String?> = selectedFolder
  val folderNames: State<List<String>> = folderNames
  val statusFilter: State<StatusFilter> = statusFilter
  val videosOnly: State<Boolean> = videosOnly
  val prefs: State<Prefs> = prefs
  val tags: State<List<String>> = tags
  val selectedTag: State<String?> = selectedTag
  val visibleLinks: State<List<Link>> = visibleLinks

  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  override fun invoke(innerPadding: PaddingValues) {
    // Only the top inset is applied to the whole row. The bottom inset is used by the grid alone,
    // and only while selecting.
    Row(modifier = Modifier.fillMaxSize().padding(top = innerPadding.calculateTopPadding())) {
      if (showSidebar) {
        // The sidebar narrows while a link is open in the detail pane.
        val sidebarWidth = if (selectedLink.value != null) 176.dp else 240.dp
        Column(
            modifier = Modifier.width(sidebarWidth)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surfaceContainerLowest)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
          Row(
              modifier = Modifier.padding(start = 8.dp, bottom = 16.dp),
              verticalAlignment = Alignment.CenterVertically
          ) {
            Box(
                modifier = Modifier.size(28.dp)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(9.dp))
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text("Garrenex", style = MaterialTheme.typography.titleLarge)
          }
          Text(
              "카테고리",
              modifier = Modifier.padding(start = 8.dp, bottom = 6.dp),
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.labelMedium
          )
          // Reads the file-level cache and fills it on the first call, so later compositions and
          // other instances reuse the same ImageVector.
          val folderIcon = folderIconCache ?: buildFolderIcon().also { folderIconCache = it }
          // The "전체" entry counts every link in links and is highlighted only when no folder is
          // selected (null). A folder name of "" does not count as no folder.
          FolderItem(
              "전체",
              links.size,
              selectedFolder.value == null,
              folderIcon,
              remember(viewModel) { LinkViewActions(viewModel, 2) }
          )
          // There is one item per folder name. A name missing from folderCounts shows 0. The
          // action is keyed on name, so each item keeps its own handler across recompositions.
          for (name in folderNames.value) {
            FolderItem(
                name,
                folderCounts[name] ?: 0,
                selectedFolder.value == name,
                onClick = remember(viewModel, selectedFolder, name) {
                  SelectCategoryAction(viewModel, name, selectedFolder)
                }
            )
          }
          // Links without a folder are stored under the empty folder name.
          if ((folderCounts[""] ?: 0) > 0 && folderNames.value.isNotEmpty()) {
            FolderItem(
                "미분류",
                folderCounts[""] ?: 0,
                selectedFolder.value == "",
                onClick = remember(viewModel, selectedFolder) {
                  FilterToggleAction(viewModel, selectedFolder, 1)
                }
            )
          }
          // The setter is remembered with no keys, so it stays bound to the showCategories holder
          // from the first composition.
          TextButton(
              onClick = remember { StateSetter(showCategories, 21) },
              modifier = Modifier.padding(top = 4.dp),
              content = addFolderButtonContent
          )
          // The tag header and chips appear only when at least one tag exists. FlowRow wraps chips
          // onto new lines, spaced 6dp both ways.
          if (tags.value.isNotEmpty()) {
            Text(
                "태그",
                modifier = Modifier.padding(start = 8.dp, top = 16.dp, bottom = 6.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            FlowRow(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) { ChipRowContent(tags, viewModel, selectedTag) }
          }
        }
      }
      // Card view uses adaptive columns only while no link is open beside the grid.
      val columns = if (showSidebar && prefs.value.viewMode == ViewMode.CARD && selectedLink.value == null)
        GridCells.Adaptive(380.dp) else GridCells.Fixed(1)
      // The grid takes weight 1f of the space left after the sidebar. Its bottom padding is the
      // bottom inset plus 16dp while selecting, otherwise a fixed 104dp.
      LazyVerticalGrid(
          columns = columns,
          modifier = Modifier.weight(1f).fillMaxHeight(),
          contentPadding = PaddingValues(
              bottom = if (isSelecting) innerPadding.calculateBottomPadding() + 16.dp else 104.dp
          ),
          content = remember(
              isSelecting, viewModel, selectedIds, showSidebar, linksState, visibleCount, links,
              hasUpdate, updateRequired, config, context, clipboardUrl, query, selectedFolder,
              folderNames, folderCounts, statusFilter, hasVideos, videosOnly, prefs, tags, selectedTag,
              visibleLinks
          ) {
            // This content is rebuilt only when a remember key changes. The MutableState holders
            // (showSettings, selectedLink, sheetLink and so on) are passed in but are not keys.
            LinkListContent(
                hasUpdate, updateRequired, showSidebar, isSelecting, viewModel, selectedIds, visibleCount,
                links, linksState, showSettings, bannerDismissed, context, config, clipboardUrl,
                query, selectedFolder, folderNames, folderCounts, showCategories, hasVideos,
                videosOnly, statusFilter, menuExpanded, prefs, tags, selectedTag, visibleLinks, selectedLink,
                sheetLink, pendingLink, deleteLink
            )
          }
      )
      if (showSidebar) {
        // Reading the value once into a local lets the null check smart-cast it. It also makes
        // sure both pane arguments use the same link.
        val link = selectedLink.value
        if (link != null) {
          // With weights 1f and 1.15f, the grid and pane split the remaining width. For example,
          // 860dp leaves the grid 400dp and the pane 460dp, and the pane then loses 4dp to its
          // start padding.
          Box(modifier = Modifier.weight(1.15f).fillMaxHeight().navigationBarsPadding().padding(start = 4.dp)) {
            LinkDetailPane(
                link,
                remember { StateSetter(selectedLink, 22) },
                remember(viewModel, context, prefs, link) {
                  // Keyed on link, so selecting a different link creates a new action bound to it.
                  OpenInBrowserAction(link, selectedLink, viewModel, context, prefs, 1)
                },
                true
            )
          }
        }
      }
    }
  }
}

/**
 * This cache is shared by all instances, filled by the first composition that draws the sidebar,
 * and never cleared.
 */
private var folderIconCache: ImageVector? = null

/**
 * Builds a 24dp icon on a 24×24 viewport from one path filled with solid black.
 */
private fun buildFolderIcon(): ImageVector {
  return ImageVector.Builder(
      name = "Outlined.Folder",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f
  ).path(fill = SolidColor(Color.Black)) {
    // The first subpath starts at (9.17, 6) and stays within x 4–20, y 6–18.
    moveTo(9.17f, 6.0f)
    lineToRelative(2.0f, 2.0f)
    horizontalLineTo(20.0f)
    verticalLineToRelative(10.0f)
    horizontalLineTo(4.0f)
    verticalLineTo(6.0f)
    horizontalLineToRelative(5.17f)
    // The second subpath starts at (10, 4) and spans x 2–22, y 4–20, with rounded corners drawn by
    // relative cubic curves. close() ends it.
    moveTo(10.0f, 4.0f)
    horizontalLineTo(4.0f)
    curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
    lineTo(2.0f, 18.0f)
    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    horizontalLineToRelative(16.0f)
    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    verticalLineTo(8.0f)
    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    horizontalLineToRelative(-8.0f)
    lineToRelative(-2.0f, -2.0f)
    close()
  }.build()
}
