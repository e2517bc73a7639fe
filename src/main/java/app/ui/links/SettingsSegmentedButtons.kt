/*
 * Draws one settings control chosen by caseIndex: cases 0 to 3 are single-choice segmented rows
 * for theme, view mode, open mode and status filter, and any other index draws a rounded search
 * field. Content must be given the segmented row scope for cases 0 to 3, and state must hold the
 * type that case casts to (Prefs, a StatusFilter or a String), or the cast throws. Each control
 * only reads state and sends user choices to a view model setter, so the selection on screen
 * changes once the view model updates that state.
 */
package app.ui.links

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.garrenex.app.data.OpenMode
import com.garrenex.app.data.Prefs
import com.garrenex.app.data.ThemeMode
import com.garrenex.app.data.ViewMode

// Cases 0..3 draw the buttons of a segmented row (scope is the row scope),
// any other case draws the search field item (state holds the query).
class SettingsSegmentedButtons(
    val viewModel: LinkViewModel,
    val state: State<Any?>,
    val caseIndex: Int
) {

    /**
     * scope is typed Any so one entry point serves both the segmented row cases and the search
     * case, which ignores it.
     */
    @Composable
    fun Content(scope: Any) {
        when (caseIndex) {
            // SegmentedButton is an extension on the row scope, so the cast scope is brought in
            // with with(); one button is emitted per ThemeMode entry, in declaration order.
            0 -> with(scope as SingleChoiceSegmentedButtonRowScope) {
                for ((index, mode) in ThemeMode.entries.withIndex()) {
                    // Reading state.value during composition subscribes this row to the state, so
                    // a changed theme in Prefs recomposes it.
                    val selected = (state.value as Prefs).theme == mode
                    SegmentedButton(
                        selected = selected,
                        onClick = { viewModel.setThemeMode(mode) },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = ThemeMode.entries.size),
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = MaterialTheme.colorScheme.onSurface,
                            activeContentColor = MaterialTheme.colorScheme.surface,
                            inactiveContainerColor = Color.Transparent
                        ),
                        icon = {},
                        label = { Text(mode.label) }
                    )
                }
            }

            // Same layout as the theme row, driven by Prefs.viewMode and setViewMode.
            1 -> with(scope as SingleChoiceSegmentedButtonRowScope) {
                for ((index, mode) in ViewMode.entries.withIndex()) {
                    val selected = (state.value as Prefs).viewMode == mode
                    SegmentedButton(
                        selected = selected,
                        onClick = { viewModel.setViewMode(mode) },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = ViewMode.entries.size),
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = MaterialTheme.colorScheme.onSurface,
                            activeContentColor = MaterialTheme.colorScheme.surface,
                            inactiveContainerColor = Color.Transparent
                        ),
                        icon = {},
                        label = { Text(mode.label) }
                    )
                }
            }

            // Same layout again for Prefs.openMode and setOpenMode.
            2 -> with(scope as SingleChoiceSegmentedButtonRowScope) {
                for ((index, mode) in OpenMode.entries.withIndex()) {
                    val selected = (state.value as Prefs).openMode == mode
                    SegmentedButton(
                        selected = selected,
                        onClick = { viewModel.setOpenMode(mode) },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = OpenMode.entries.size),
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = MaterialTheme.colorScheme.onSurface,
                            activeContentColor = MaterialTheme.colorScheme.surface,
                            inactiveContainerColor = Color.Transparent
                        ),
                        icon = {},
                        label = { Text(mode.label) }
                    )
                }
            }

            3 -> with(scope as SingleChoiceSegmentedButtonRowScope) {
                for ((index, mode) in StatusFilter.entries.withIndex()) {
                    // Here state holds the StatusFilter itself, not Prefs, so it is compared to the
                    // mode directly.
                    val selected = state.value == mode
                    SegmentedButton(
                        selected = selected,
                        onClick = { viewModel.setFilterMode(mode) },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = StatusFilter.entries.size),
                        colors = SegmentedButtonDefaults.colors(
                            activeContainerColor = MaterialTheme.colorScheme.onSurface,
                            activeContentColor = MaterialTheme.colorScheme.surface,
                            inactiveContainerColor = Color.Transparent
                        ),
                        icon = {},
                        label = { Text(mode.label, Modifier.width(IntrinsicSize.Max)) }
                    )
                }
            }

            else -> {
                // Padding before background leaves a 20 by 12 dp margin outside the pill, and
                // padding after it insets the content by 14 dp, so swapping the order changes
                // which area is coloured.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                        .height(44.dp)
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh, CircleShape)
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.Search,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the text area all the width left after the search icon, the
                    // spacer and the optional clear button.
                    Box(Modifier.weight(1f)) {
                        // The placeholder sits under the text field in the same Box and is drawn
                        // only while the query is empty.
                        if ((state.value as String).isEmpty()) {
                            Text(
                                "검색",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // The field is controlled: it shows state.value and forwards edits to
                        // updateSearch, so typed text appears only after the view model writes the
                        // new query back into state.
                        BasicTextField(
                            value = state.value as String,
                            onValueChange = { viewModel.updateSearch(it) },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                            singleLine = true,
                            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
                        )
                    }
                    // The clear button appears only for a non-empty query and calls clearSearch
                    // rather than writing state directly.
                    if ((state.value as String).isNotEmpty()) {
                        IconButton(
                            onClick = { viewModel.clearSearch() },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
