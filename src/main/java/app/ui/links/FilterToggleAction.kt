package app.ui.links

import androidx.compose.runtime.State

internal class FilterToggleAction(
    private val viewModel: LinkViewModel,
    private val source: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 archives the selected links (or, in the archive view, takes them out), kinds 1
        // and 2 flip the uncategorised filter, anything else inverts videosOnly.
        when (kind) {
            0 -> {
                val archivedNow = source.value as StatusFilter == StatusFilter.ARCHIVED
                val next = !archivedNow
                viewModel.updateSettings(
                    if (next) {
                        // Turning archived on also sets read; turning it off leaves read as it
                        // was.
                        mapOf("archived" to true, "read" to true)
                    } else {
                        mapOf("archived" to false)
                    },
                )
            }
            // The uncategorised filter ("") becomes null, and any other category becomes "".
            1 -> viewModel.selectedCategory.value = if (source.value as String? == "") null else ""
            2 -> viewModel.selectedCategory.value = if (source.value as String? == "") null else ""
            else -> viewModel.videosOnly.value = !(source.value as Boolean)
        }
    }
}
