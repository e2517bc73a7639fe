package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.links.LinksScreen
import com.garrenex.app.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * The app inside the theme: the sign-in screen while no user is signed in, the links once one is.
 * A link shared while signed out (the pending_url and pending_title extras) is saved once the user
 * signs in. The view model's messages show as a snackbar over both.
 */
@Composable
fun MainScreen(activity: MainActivity, isWide: Boolean) {
    val viewModel = activity.viewModel
    val user = viewModel.userState.collectAsStateWithLifecycle()
    val saving = viewModel.savingState.collectAsStateWithLifecycle()
    val pendingUrl = rememberSaveable { mutableStateOf(PendingLinkProvider(activity, 0)() as String?) }
    val pendingTitle = rememberSaveable { mutableStateOf(PendingLinkProvider(activity, 1)() as String) }
    LaunchedEffect(user.value, pendingUrl.value) { ShareLinkEffect(user, pendingUrl, pendingTitle) }
    val snackbar = remember { SnackbarHostState() }
    // A message is taken and cleared at once (so the same text can come again) and shows until a
    // newer one replaces it; an effect keyed on the message would be cancelled by that clearing.
    LaunchedEffect(viewModel) {
        viewModel.messageFlow.filterNotNull().collectLatest { text ->
            viewModel.messageFlow.value = null
            snackbar.showSnackbar(text)
        }
    }
    Surface {
        Box(Modifier.fillMaxSize()) {
            if (user.value == null) {
                AuthScreen(saving.value, pendingUrl.value, viewModel::signIn, viewModel::signUp, viewModel::resetPassword) {
                    PendingLinkProvider(activity, 2)()
                }
            } else {
                LinksScreen(viewModel, activity::enableReminder, isWide)
            }
            SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).navigationBarsPadding()) { ComposeContent(it, 5)() }
        }
    }
}
