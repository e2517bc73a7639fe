/*
 * Draws one full-width sidebar row with an optional icon, a single-line name and its count at the
 * end. The row takes a secondaryContainer background only when selected and is transparent
 * otherwise. The whole row, padding included, calls onClick.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** One sidebar row: an optional icon, the name and its link count; the selected row is tinted. */
@Composable
fun FolderItem(label: String, count: Int, selected: Boolean, icon: ImageVector? = null, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // The background is applied before clickable and padding, so the tint covers the full padded
    // row.
    Row(
        Modifier.fillMaxWidth()
            .background(if (selected) colors.secondaryContainer else Color.Transparent, MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, both the icon and its spacer are skipped, so the label starts at the row's
        // padding.
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = colors.onSurfaceVariant)
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) gives the label all the width the count leaves. A long name is cut with an
        // ellipsis, and the count always stays visible at the end.
        Text(label, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        Text("$count", color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}
