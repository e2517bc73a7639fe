package app.ui.share

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.ShareScreenContent
import app.ui.loadShare
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository

/**
 * The share sheet: loads the user's categories and an already saved link for [url], then shows
 * the form. onSave gets the category, memo, tags and the saved link, if any.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareLinkDialog(
    uid: String,
    url: String,
    titleHint: String,
    onDismiss: () -> Unit,
    onSave: (String, String, List<String>, Link?) -> Unit,
) {
    val repository = remember { LinkRepository() }
    val categories = remember { mutableStateOf(emptyList<String>()) }
    val existing = remember { mutableStateOf<Link?>(null) }
    val category = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    LaunchedEffect(uid, url) { loadShare(repository, uid, url, categories, existing, category, note) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), dragHandle = null) {
        ShareScreenContent(onSave, onDismiss, existing, url, titleHint, category, categories, repository, uid, note)
    }
}
