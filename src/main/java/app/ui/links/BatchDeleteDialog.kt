package app.ui.links

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.StateSetter

/**
 * The confirm for deleting the selected links (the selection bar's 삭제): the title counts them,
 * 삭제 deletes them all and ends the selection, 취소 only closes the dialog.
 */
@Composable
fun BatchDeleteDialog(viewModel: LinkViewModel, selectedIds: State<Set<String>>, open: MutableState<Boolean>) {
    val onCancel = remember { StateSetter(open, 19) }
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = {
                viewModel.deleteSelected()
                LinkViewActions(viewModel, 4)()
                open.value = false
            }) { Text("삭제", color = MaterialTheme.colorScheme.error) }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text("취소") } },
        // The count is the set size at the time this runs, so an empty set shows 0.
        title = { Text(selectedIds.value.size.toString() + "개를 삭제할까요?") },
        text = {
            Text("\uc0ad\uc81c\ud55c \ub9c1\ud06c\ub294 \ub418\ub3cc\ub9b4 \uc218 \uc5c6\uc5b4\uc694. \uce58\uc6cc\ub450\uae30\ub9cc \ud558\ub824\uba74 '\ubcf4\uad00'\uc744 \uc4f0\uc138\uc694.")
        },
    )
}
