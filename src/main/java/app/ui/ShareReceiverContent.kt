/*
 * Wraps the share screen in the app theme and recomposes it with the new theme whenever the saved
 * theme mode emits.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui.theme.AppTheme
import com.garrenex.app.ShareReceiverActivity
import com.garrenex.app.data.Settings
import com.garrenex.app.data.ThemeMode

// Share screen wrapped in the app theme that follows the saved theme mode.
@Composable
internal fun ShareReceiverContent(
    settings: Settings,
    sharedUrl: String,
    sharedTitle: String,
    uid: String,
    activity: ShareReceiverActivity
) {
    // SYSTEM is used until the settings flow gives its first value, so the first frame follows the
    // system theme.
    val themeMode by settings.themeMode.collectAsState(initial = ThemeMode.SYSTEM)
    AppTheme.ThemedContent(themeMode = themeMode) {
        ShareScreen(sharedUrl, sharedTitle, uid, activity)
    }
}
