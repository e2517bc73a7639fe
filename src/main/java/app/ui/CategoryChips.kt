/*
 * Renders the category picker as filter chips inside a flow row, writing the choice straight into
 * the caller's selectedCategory state. An empty string stands for no category, so the first chip
 * is selected exactly when that state is empty, and clicking it clears the state. Each listed
 * category gets a chip that selects its own name. The last chip selects nothing and only sets
 * newCategoryVisible to true so the caller can show its input.
 */
package app.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

// Category chips: "no category", one chip per known category, and a chip that
// opens the input for a new one.
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.CategoryChips(
    chipColors: SelectableChipColors,
    accentColor: Color,
    selectedCategory: MutableState<String>,
    categories: MutableState<List<String>>,
    newCategoryVisible: MutableState<Boolean>
) {
    // The empty string is the marker for no category, so both this chip's selected flag and its
    // border check it.
    val noneSelected = selectedCategory.value == ""
    // remember without keys keeps one lambda across recompositions; it captures the state object
    // rather than its value, so it still writes to the live state.
    FilterChip(
        selected = noneSelected,
        onClick = remember { { selectedCategory.value = "" } },
        label = { Text("None") },
        shape = CircleShape,
        colors = chipColors,
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selectedCategory.value == "",
            borderColor = accentColor,
            selectedBorderColor = accentColor
        )
    )
    // Chips follow list order. Categories added through addCategoryAction are prepended and so appear
    // first.
    for (category in categories.value) {
        // Keyed on category so each click writes that exact name; the border uses the accent
        // colour in both states, so selected and unselected chips differ only through chipColors.
        FilterChip(
            selected = selectedCategory.value == category,
            onClick = remember(category) { { selectedCategory.value = category } },
            label = { Text(category) },
            shape = CircleShape,
            colors = chipColors,
            border = FilterChipDefaults.filterChipBorder(
                enabled = true,
                selected = selectedCategory.value == category,
                borderColor = accentColor,
                selectedBorderColor = accentColor
            )
        )
    }
    // Never shown as selected and uses default colours with an outlineVariant border, since it
    // opens the new-category input rather than choosing a value.
    FilterChip(
        selected = false,
        onClick = remember { { newCategoryVisible.value = true } },
        label = { Text("New") },
        leadingIcon = { Icon(Icons.Default.Add, null) },
        shape = CircleShape,
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = false,
            borderColor = MaterialTheme.colorScheme.outlineVariant
        )
    )
}
