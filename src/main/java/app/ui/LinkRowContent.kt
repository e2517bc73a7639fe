/*
 * Draws one clickable list row for a Link. Whether selected is null switches the row between
 * selection mode and read-state mode. Click and long click go to the caller's lambdas. The middle
 * column takes the remaining width and holds the title, a meta line, and an animated block for the
 * note and tags. A fixed-size thumbnail sits at the end.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garrenex.app.data.Link

// One row of the link list: selection icon or read marker, title, meta line,
// optional note/tags and the thumbnail.
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LinkRowContent(
    modifier: Modifier,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    selected: Boolean?,
    link: Link
) {
    // Order matters. The outer padding sets the gap between rows, and the background fills the
    // inset card. The caller's modifier and the click target then apply to that card, so the
    // ripple covers the whole card. The inner padding keeps content off the card's edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 2.5.dp)
            .background(MaterialTheme.colorScheme.surfaceContainerLowest, MaterialTheme.shapes.medium)
            .then(modifier)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A non-null selected means selection mode: a filled star when selected, an outlined star
        // otherwise, and the read bar is hidden.
        if (selected != null) {
            Icon(
                if (selected) Icons.Default.Star else Icons.Default.StarBorder,
                null,
                tint = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.outline
                }
            )
            // Each branch ends in a 10 dp gap before the title column.
            Spacer(Modifier.width(10.dp))
        } else {
            // 读 / 未读 状态条
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(36.dp)
                    .background(
                        (if (link.read) Color.Gray else MaterialTheme.colorScheme.primary),
                        CircleShape
                    )
            )
            Spacer(Modifier.width(10.dp))
        }
        // weight(1f) gives this column all the width left after the marker and the 76 dp
        // thumbnail, so long text ellipsizes instead of pushing the thumbnail off the row.
        Column(modifier = Modifier.weight(1f)) {
            // Unread links get bold text in onSurface; read links drop to normal weight in
            // onSurfaceVariant, matching the grey bar on the left.
            Text(
                link.displayTitle,
                style = MaterialTheme.typography.titleMedium,
                fontWeight =
                    (if (link.read) {
                        FontWeight.Normal
                    } else {
                        FontWeight.Bold
                    }),
                color = (if (link.read) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurface
                }),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(3.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The favorite and archived icons are independent, so a link can show none, one or
                // both before the meta text, each followed by a 4 dp gap.
                if (link.favorite) {
                    Icon(
                        Icons.Default.Favorite,
                        null,
                        tint = MaterialTheme.colorScheme.tertiary,
                        modifier = Modifier.size(14.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                }
                if (link.archived) {
                    Icon(
                        Icons.Default.Archive,
                        null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.size(14.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                }
                // Falls back to host when siteName is blank, then adds the formatted creation date
                // and, only if it is non-blank, the category. For example, a blank siteName with
                // host example.com and category News gives "example.com  ·  <date>  ·  News".
                val metaLine =
                    buildString {
                        append(
                            link.siteName.ifBlank {
                                link.host
                            }
                        )
                        append("  ·  ")
                        append(link.createdAt.formatDate())
                        if (link.category.isNotBlank()) {
                            append("  ·  ")
                            append(link.category)
                        }
                    }
                // Kept to one line, so a long site name or category is cut with an ellipsis.
                Text(
                    metaLine,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // 有备注或标签时才呈现
            val expanded = link.note.isNotBlank() || link.tags.isNotEmpty()
            // Animating on expanded lets the note and tag block expand and fade in or out when a
            // note or tags appear or vanish, instead of the row height jumping.
            AnimatedVisibility(
                visible = expanded
            ) {
                Column {
                    Spacer(Modifier.height(4.dp))
                    // Note and tags are each checked again here, because expanded is true when
                    // either one is present.
                    if (link.note.isNotBlank()) {
                        Text(
                            link.note,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    if (link.tags.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // At most three tags are shown, as chips that do nothing on click; a
                            // link with five tags shows three chips followed by "+2".
                            link.tags.take(3).forEach { tag ->
                                AssistChip(
                                    onClick = {},
                                    label = {
                                        Text(
                                            tag,
                                            style = MaterialTheme.typography.labelSmall,
                                            maxLines = 1
                                        )
                                    },
                                    modifier = Modifier.height(22.dp),
                                    shape = RoundedCornerShape(6.dp),
                                    colors = AssistChipDefaults.assistChipColors(
                                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                        labelColor = MaterialTheme.colorScheme.onSecondaryContainer
                                    )
                                )
                            }
                            // The counter appears only above three tags, so exactly three tags
                            // show no counter.
                            if (link.tags.size > 3) {
                                Text(
                                    "+${link.tags.size - 3}",
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                }
            }
        }
        Spacer(Modifier.width(12.dp))
        // A fixed 76 by 56 dp size keeps every row's thumbnail aligned whatever the title length.
        LinkThumbnail(
            link = link,
            modifier =
                Modifier
                    .size(width = 76.dp, height = 56.dp)
        )
    }
}
