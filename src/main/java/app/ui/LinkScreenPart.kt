/*
 * Draws one of three UI pieces picked by switchIndex: a share dialog, a single link list row, or a
 * bottom selection action bar. Each piece reads its inputs from the four Any? fields, cast to the
 * types that branch needs. Click handlers are built once under remember, so recomposition reuses
 * the same objects until their keys change. The link row formats its subtitle from the Link's site
 * name or host, date, category and tags. The action bar reads a filter State, which picks the
 * archive button's label.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.actions.FinishActivityAction
import app.ui.bottombar.BottomBarAction
import app.ui.links.FilterToggleAction
import app.ui.links.StatusFilter
import app.ui.links.LinkViewActions
import app.ui.links.LinkViewModel
import app.ui.share.ShareLinkDialog
import com.garrenex.app.ShareReceiverActivity
import com.garrenex.app.data.Link

// Composable content chosen by switchIndex: 0 = share dialog, 1 = link row, else = selection action bar.
class LinkScreenPart(
    private val capturedB: Any?,
    private val capturedC: Any?,
    private val capturedD: Any?,
    private val capturedE: Any?,
    private val switchIndex: Int,
) {
    /**
     * As an operator, invoke lets callers write part() like a composable call. Each branch casts
     * capturedB to capturedE to fixed types, so the caller must fill the slots to match
     * switchIndex. A wrong type throws ClassCastException while composing.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        when (switchIndex) {
            0 -> {
                // These are non-null casts, so a null in any slot also throws here rather than
                // reaching the dialog.
                val uid = capturedB as String
                val url = capturedC as String
                val titleHint = capturedD as String
                val activity = capturedE as ShareReceiverActivity
                // Keyed on activity, so the dismiss action is rebuilt only when a different
                // activity instance is passed.
                val onDismiss = remember(activity) { FinishActivityAction(activity, 7) }
                // Keyed on all four inputs so the save callback never keeps an older uid, url,
                // title hint or activity after any of them changes.
                val onSave = remember(titleHint, url, uid, activity) {
                    SaveResultCallback(titleHint, activity, uid, url)
                }
                ShareLinkDialog(uid, url, titleHint, onDismiss, onSave)
            }
            1 -> {
                // At run time only the function shape is checked, since lambda parameter and
                // return types are erased.
                val onLongClick = capturedB as () -> Unit
                val onClick = capturedC as () -> Unit
                // The nullable flag picks the mode: null draws the unread dot, while true or false
                // draws a checked or empty selection marker.
                val selected = capturedD as Boolean?
                val link = capturedE as Link
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The two branches take different widths before the thumbnail: 20dp plus a
                        // 12dp spacer here, 6dp plus a 10dp spacer below. So the thumbnail shifts
                        // right by 16dp in selection mode.
                        if (selected != null) {
                            // Selection mode: checked / unchecked marker
                            Icon(
                                imageVector = if (selected) Icons.Filled.CheckCircle else Icons.Outlined.RadioButtonUnchecked,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = if (selected) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.outline
                                },
                            )
                            Spacer(Modifier.width(12.dp))
                        } else {
                            // Unread indicator dot
                            Box(
                                Modifier
                                    .size(6.dp)
                                    .background(
                                        if (link.read) Color.Transparent else MaterialTheme.colorScheme.primary,
                                        CircleShape,
                                    )
                            )
                            Spacer(Modifier.width(10.dp))
                        }
                        // The thumbnail and the spacer after it are the same size in both modes.
                        LinkThumbnail(link, Modifier.size(28.dp))
                        Spacer(Modifier.width(12.dp))
                        // weight(1f) gives the text column all width left after the fixed pieces,
                        // which is what makes the single-line ellipsis apply.
                        Column(Modifier.weight(1f)) {
                            // Read links get the dimmer onSurfaceVariant color and normal weight,
                            // and unread links get onSurface with medium weight, so read state
                            // shows even without the dot.
                            Text(
                                text = link.displayTitle,
                                color = if (link.read) {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                } else {
                                    MaterialTheme.colorScheme.onSurface
                                },
                                fontWeight = if (link.read) FontWeight.Normal else FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The star and its 3dp gap appear only for favorites, which shifts
                                // the meta text right by 15dp.
                                if (link.favorite) {
                                    Icon(
                                        imageVector = Icons.Filled.Star,
                                        contentDescription = null,
                                        modifier = Modifier.size(12.dp),
                                        tint = MaterialTheme.colorScheme.tertiary,
                                    )
                                    Spacer(Modifier.width(3.dp))
                                }
                                // Site (or host) · date [· category] [· tags]
                                val metaText = buildString {
                                    // For example, blank siteName, host h, blank category and tags
                                    // [a, b] give "h · <formatted date> · #a #b".
                                    val siteName = link.siteName
                                    // isBlank treats a whitespace-only site name as missing, so
                                    // the host is shown instead.
                                    append(if (siteName.isBlank()) link.host else siteName)
                                    append(" \u00b7 ")
                                    append(link.createdAt.formatDate())
                                    // A category that is empty or only whitespace adds nothing,
                                    // not even its separator.
                                    if (!link.category.isBlank()) {
                                        append(" \u00b7 ")
                                        append(link.category)
                                    }
                                    if (link.tags.isNotEmpty()) {
                                        append(" \u00b7 ")
                                        val tags = link.tags
                                        // buildString is inline, so this composable call runs in
                                        // the enclosing composition. It runs only while tags are
                                        // non-empty. With no keys, the same transform is reused on
                                        // every recomposition.
                                        val transform: (String) -> CharSequence = remember { { "#$it" } }
                                        // Tags are joined with single spaces and each gets a
                                        // leading #, for example [x] gives "#x".
                                        append(tags.joinToString(" ", transform = transform))
                                    }
                                }
                                Text(
                                    text = metaText,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                    // The end padding of 20dp matches the row's horizontal padding. The divider is
                    // drawn under every row, including the last.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 70.dp, end = 20.dp),
                        color = MaterialTheme.colorScheme.outlineVariant,
                    )
                }
            }
            else -> {
                val viewModel = capturedB as LinkViewModel
                // The generic argument is erased, so only State is checked here and a wrong
                // element type would only fail when the value is used.
                val filter = capturedC as State<StatusFilter>
                val categoryState = capturedD as MutableState<Boolean>
                val deleteState = capturedE as MutableState<Boolean>
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Keyed on viewModel alone, so the same handler survives recompositions caused
                    // by filter changes.
                    val onMarkRead = remember(viewModel) { LinkViewActions(viewModel, 0) }
                    BottomBarAction(Icons.Outlined.DoneAll, "\uc77d\uc74c", onClick = onMarkRead)
                    // Reading filter.value during composition subscribes this scope, so the label
                    // recomposes whenever the filter changes. The ARCHIVED filter gets its own
                    // label string.
                    val archiveLabel =
                        if (filter.value == StatusFilter.ARCHIVED) "\uaebc\ub0b4\uae30" else "\ubcf4\uad00"
                    // The key is the State object, not its current value, so a filter change alone
                    // does not rebuild this handler.
                    val onArchive = remember(viewModel, filter) { FilterToggleAction(viewModel, filter, 0) }
                    BottomBarAction(Icons.Outlined.Archive, archiveLabel, onClick = onArchive)
                    val onFavorite = remember(viewModel) { LinkViewActions(viewModel, 1) }
                    BottomBarAction(Icons.Outlined.StarBorder, "\uc990\uaca8\ucc3e\uae30", onClick = onFavorite)
                    // With no keys, this setter is made on first composition and kept while this
                    // call stays in the composition.
                    val onCategory = remember { StateSetter(categoryState, 15) }
                    BottomBarAction(Icons.Outlined.Folder, "\uce74\ud14c\uace0\ub9ac", onClick = onCategory)
                    val onDelete = remember { StateSetter(deleteState, 16) }
                    // Delete is the only action given an explicit color, the theme's error color,
                    // passed by position before the click handler.
                    BottomBarAction(Icons.Outlined.Delete, "\uc0ad\uc81c", MaterialTheme.colorScheme.error, onDelete)
                }
            }
        }
    }
}
