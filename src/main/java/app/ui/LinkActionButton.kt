/*
 * Shows an Open button for one link. Its click handler is an OpenInBrowserAction built from the
 * states, context and view model.
 */
package app.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.links.LinkViewModel
import app.ui.links.OpenInBrowserAction
import com.garrenex.app.data.Link

@Composable
internal fun LinkActionButton(
    viewModel: LinkViewModel,
    context: Context,
    pageState: MutableIntState,
    link: Link,
    dialogState: MutableState<Link?>
) {
    // Rebuilt when any key changes; dialogState is not a key, so the remembered action keeps the
    // first dialogState it was given.
    val onClick = remember(viewModel, context, pageState, link) {
        OpenInBrowserAction(dialogState, pageState, context, link, viewModel)
    }
    TextButton(onClick = onClick) {
        Text("Open")
    }
}
