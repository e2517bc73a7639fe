/*
 * Renders one of eight composable blocks chosen by kind, casting target to the type that kind
 * expects, so a mismatched pair throws a ClassCastException during composition. Kind 0 is the
 * activity root: it collects the theme mode from the view model, resolves it to a dark flag,
 * applies that flag to the status and navigation bar icons, and passes a wide-layout flag to
 * MainScreen inside AppTheme. Kinds 1 to 6 draw a single label, title or snackbar, and every other
 * kind invokes target as composable content.
 */
package app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garrenex.app.MainActivity
import com.garrenex.app.data.OpenMode
import com.garrenex.app.data.ThemeMode
import com.garrenex.app.data.ViewMode
import com.garrenex.app.data.Link

import app.ui.links.StatusFilter
import app.ui.theme.AppTheme

/**
 * kind 값에 따라 여러 컴포저블 블록을 담당하는 클래스.
 */
class ComposeContent(
    private val target: Any,
    private val kind: Int  // 0=MainActivity 루트, 1=ThemeMode 라벨, 2=ViewMode 라벨, 3=OpenMode 라벨, 4=링크 제목, 5=Snackbar, 6=필터 라벨, 7=content 호출
) {
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val themeMode by activity.viewModel.themeModeFlow.collectAsStateWithLifecycle()
                val isDark = isSystemInDarkTheme()
                // SYSTEM follows the device: with the device in dark mode, isDark is true,
                // darkTheme becomes true, and the bars below get light-appearance false, meaning
                // dark-mode icons.
                val darkTheme = when (themeMode) {
                    ThemeMode.SYSTEM -> isDark
                    ThemeMode.LIGHT -> false
                    ThemeMode.DARK -> true
                }
                // Keyed on the resolved flag, so the bar appearance is reapplied only when
                // darkTheme flips, not on every recomposition.
                LaunchedEffect(darkTheme) {
                    val ctrl = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                    ctrl.isAppearanceLightStatusBars = !darkTheme
                    ctrl.isAppearanceLightNavigationBars = !darkTheme
                }
                // 폭이 Compact가 아니면 넓은 화면 레이아웃을 쓴다
                val windowSizeClass = calculateWindowSizeClass(activity)
                // Medium and Expanded widths both count as wide.
                val isWide = windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact
                AppTheme.ThemedContent(themeMode = themeMode) {
                    MainScreen(activity, isWide)
                }
            }
            1 -> {
                Text((target as ThemeMode).label)
            }
            2 -> {
                Text((target as ViewMode).label, style = MaterialTheme.typography.labelMedium)
            }
            3 -> {
                Text((target as OpenMode).label, style = MaterialTheme.typography.labelMedium)
            }
            4 -> {
                Text((target as Link).displayTitle, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            5 -> {
                Snackbar(target as SnackbarData)
            }
            6 -> {
                Text((target as StatusFilter).label, style = MaterialTheme.typography.labelMedium)
            }
            else /* 7 */ -> {
                // Any kind outside 0 to 6 lands here, not only 7.
                @Suppress("UNCHECKED_CAST")
                val content = target as @Composable () -> Unit
                content()
            }
        }
    }
}
