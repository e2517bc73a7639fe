package opener

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.links.openUrl
import app.ui.links.LinkViewModel
import app.ui.links.MarkReadAction
import com.garrenex.app.data.Link
import com.garrenex.app.data.Prefs
import kotlinx.coroutines.launch

/** Opens a link in the browser or in the reader, and marks it read. */
object LinkOpener {

    /** The in-app browser setting picks a Custom Tab; otherwise the page opens in the outside browser. */
    @JvmStatic
    fun openInBrowser(viewModel: LinkViewModel, context: Context, prefs: State<*>, link: Link) {
        openUrl(context, link.url, (prefs.value as Prefs).inAppBrowser)
        viewModel.viewModelScope.launch { MarkReadAction(viewModel, link)() }
    }

    @JvmStatic
    fun openInReader(readerState: MutableState<Link?>, prefs: State<*>, context: Context, link: Link, viewModel: LinkViewModel) {
        readerState.value = link
        viewModel.viewModelScope.launch { MarkReadAction(viewModel, link)() }
    }

    @JvmStatic
    fun browserIcon(): ImageVector = Icons.Outlined.OpenInBrowser
}
