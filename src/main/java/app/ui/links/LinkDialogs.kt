/*
 * Holds two confirmation dialogs, each driven by a state holder that the caller sets to the link
 * in question. LinkDialogContent lets the user choose between the reader and the browser, through
 * OpenInReaderAction and OpenInBrowserAction. DeleteLinkDialog confirms a delete through
 * LinkActions. Both dialogs dismiss on an outside tap or back press by setting their holder to
 * null.
 */
package app.ui.links

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.StateSetter
import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs

/**
 * The ASK open mode's choice for a tapped [link]: the reader or the browser. Either choice becomes
 * the open mode; dismissing opens nothing and clears [pendingLink].
 */
@Composable
fun LinkDialogContent(
    viewModel: LinkViewModel,
    context: Context,
    prefs: State<Prefs>,
    link: Link,
    pendingLink: MutableState<Link?>,
    selectedLink: MutableState<Link?>,
) {
    // Here the dismiss slot holds the browser choice, not a cancel. Only an outside tap or back
    // press cancels, which clears pendingLink and opens nothing.
    AlertDialog(
        onDismissRequest = { pendingLink.value = null },
        title = { Text("\uc5b4\ub5bb\uac8c \ubcfc\uae4c\uc694?") },
        text = {
            Column {
                Text("\uc77d\uae30 \ubaa8\ub4dc\ub294 \uad11\uace0\uc640 \uba54\ub274 \uc5c6\uc774 \ubcf8\ubb38\ub9cc \ubcf4\uc5ec\uc8fc\uace0, \uc624\ud504\ub77c\uc778\uc5d0\uc11c\ub3c4 \uc5f4\ub9bd\ub2c8\ub2e4.")
                Spacer(Modifier.height(8.dp))
                Text(
                    "\uc9c0\uae08 \uace0\ub978 \ubc29\uc2dd\uc774 \uae30\ubcf8\uac12\uc774 \ub418\uba70, \uc124\uc815 \u2192 '\uc6f9\ud398\uc774\uc9c0 \uc5f4\uae30'\uc5d0\uc11c \uc5b8\uc81c\ub4e0 \ubc14\uafc0 \uc218 \uc788\uc5b4\uc694.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = remember(viewModel, context, prefs, link) { OpenInReaderAction(viewModel, link, pendingLink, context, prefs, selectedLink) }) {
                Text("읽기 모드로")
            }
        },
        dismissButton = {
            TextButton(onClick = remember(viewModel, context, prefs, link) { OpenInBrowserAction(pendingLink, prefs, context, link, viewModel) }) {
                Text("브라우저로")
            }
        },
    )
}

/** Asks before [link] is deleted for good; the archive is the way to only put it away. */
@Composable
fun DeleteLinkDialog(viewModel: LinkViewModel, link: Link, deleteLink: MutableState<Link?>) {
    // The confirm button carries the error color, since this delete cannot be undone.
    AlertDialog(
        onDismissRequest = { deleteLink.value = null },
        title = { Text("\ub9c1\ud06c\ub97c \uc0ad\uc81c\ud560\uae4c\uc694?") },
        text = { Text("\uc0ad\uc81c\ud55c \ub9c1\ud06c\ub294 \ub418\ub3cc\ub9b4 \uc218 \uc5c6\uc5b4\uc694. \uce58\uc6cc\ub450\uae30\ub9cc \ud558\ub824\uba74 '\ubcf4\uad00'\uc744 \uc4f0\uc138\uc694.") },
        confirmButton = {
            TextButton(onClick = remember(viewModel, link) { LinkActions(viewModel, link, deleteLink, 0) }) {
                Text("삭제", color = MaterialTheme.colorScheme.error)
            }
        },
        dismissButton = {
            TextButton(onClick = remember { StateSetter(deleteLink, 18) }) { Text("취소") }
        },
    )
}
