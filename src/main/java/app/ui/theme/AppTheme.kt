/*
 * Holds the app's Material 3 theme values: light and dark colour schemes, a typography built on
 * two bundled font families, and a shape scale. As properties of an object they are created once
 * on first access, and the same instances are reused by every ThemedContent call. ThemedContent
 * chooses the scheme from the ThemeMode, following the system setting only for SYSTEM, and hands
 * scheme, shapes and typography to MaterialTheme together.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrenex.app.R
import com.garrenex.app.data.ThemeMode

/**
 * The app's colours, type and shapes, built once and shared by every call. The fonts are bundled
 * under their family names in res/font.
 */
object AppTheme {
    /**
     * Roles not named here keep lightColorScheme's defaults; surfaceContainerLow and
     * surfaceContainerLowest are both white, so those two levels render alike.
     */
    val lightColors = lightColorScheme(
        primary = Color(0xFF2F5BFF), onPrimary = Color.White,
        primaryContainer = Color(0xFFDCE4FF), onPrimaryContainer = Color(0xFF1C3FCC),
        secondary = Color(0xFF4F5B78), secondaryContainer = Color(0xFFE9ECF4), onSecondaryContainer = Color(0xFF1E2538),
        tertiary = Color(0xFFF5A524), tertiaryContainer = Color(0xFFFFE9C7), onTertiaryContainer = Color(0xFF6B4300),
        background = Color(0xFFF6F7FB), onBackground = Color(0xFF0F1218),
        surface = Color(0xFFF6F7FB), onSurface = Color(0xFF0F1218),
        surfaceVariant = Color(0xFFE9ECF4), onSurfaceVariant = Color(0xFF5B6478),
        error = Color(0xFFD93A3A), outline = Color(0xFFC3C9D8), outlineVariant = Color(0xFFE3E7F0),
        surfaceContainer = Color(0xFFF0F2F8), surfaceContainerHigh = Color(0xFFE9ECF4),
        surfaceContainerHighest = Color(0xFFE0E4EE), surfaceContainerLow = Color.White,
        surfaceContainerLowest = Color.White,
    )

    /**
     * Unlike the light scheme, surfaceContainer is left at darkColorScheme's default and
     * surfaceDim is set only here.
     */
    val darkColors = darkColorScheme(
        primary = Color(0xFF9DB4FF), onPrimary = Color(0xFF0B1F6B),
        primaryContainer = Color(0xFF2440A8), onPrimaryContainer = Color(0xFFDCE4FF),
        secondary = Color(0xFFB7C1DB), secondaryContainer = Color(0xFF2A3145), onSecondaryContainer = Color(0xFFE2E7F5),
        tertiary = Color(0xFFFFC66E), tertiaryContainer = Color(0xFF5B3A00), onTertiaryContainer = Color(0xFFFFE2B5),
        background = Color(0xFF0F1218), onBackground = Color(0xFFEDEFF5),
        surface = Color(0xFF0F1218), onSurface = Color(0xFFEDEFF5),
        surfaceVariant = Color(0xFF2A3040), onSurfaceVariant = Color(0xFFA6AEC2),
        error = Color(0xFFFF6B6B), outline = Color(0xFF4C5468), outlineVariant = Color(0xFF2E3546),
        surfaceContainerHigh = Color(0xFF1A1F2A), surfaceContainerHighest = Color(0xFF232937),
        surfaceContainerLow = Color(0xFF2E3546), surfaceContainerLowest = Color(0xFF151923),
        surfaceDim = Color(0xFF0A0D12),
    )

    /**
     * All three entries point at the same resource, and no Normal entry exists; every style using
     * this family sets SemiBold or Bold.
     */
    private val plex = FontFamily(
        Font(R.font.ibm_plex_sans_kr, FontWeight.SemiBold),
        Font(R.font.ibm_plex_sans_kr, FontWeight.Bold),
        Font(R.font.ibm_plex_sans_kr, FontWeight.Medium),
    )
    /**
     * Styles that leave fontWeight unset resolve to Normal, which this family lists, so the body
     * styles use the Normal entry.
     */
    private val noto = FontFamily(
        Font(R.font.noto_sans_kr, FontWeight.Normal),
        Font(R.font.noto_sans_kr, FontWeight.Medium),
        Font(R.font.noto_sans_kr, FontWeight.SemiBold),
    )

    /**
     * Display, headline and titleLarge use plex; titleMedium and every smaller style use noto.
     * Styles not listed here, such as displayLarge, keep Material defaults and the default font
     * family.
     */
    val typography = Typography(
        displaySmall = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = plex, letterSpacing = (-0.5).sp, lineHeight = 40.sp),
        headlineMedium = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = plex, letterSpacing = (-0.3).sp, lineHeight = 32.sp),
        headlineSmall = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = plex, lineHeight = 28.sp),
        titleLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = plex, lineHeight = 26.sp),
        titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = noto, lineHeight = 22.sp),
        titleSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = noto, lineHeight = 20.sp),
        bodyLarge = TextStyle(fontSize = 16.sp, fontFamily = noto, lineHeight = 24.sp),
        bodyMedium = TextStyle(fontSize = 14.sp, fontFamily = noto, lineHeight = 20.sp),
        bodySmall = TextStyle(fontSize = 12.sp, fontFamily = noto, lineHeight = 16.sp),
        labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = noto, lineHeight = 20.sp),
        labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = noto, letterSpacing = 0.3.sp, lineHeight = 16.sp),
        labelSmall = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = noto, letterSpacing = 0.4.sp, lineHeight = 14.sp),
    )

    /**
     * Radii grow 8, 12, 18, 24 and 32 dp from extraSmall to extraLarge; Material components pick a
     * size by their role.
     */
    val shapes = Shapes(
        extraSmall = RoundedCornerShape(8.dp),
        small = RoundedCornerShape(12.dp),
        medium = RoundedCornerShape(18.dp),
        large = RoundedCornerShape(24.dp),
        extraLarge = RoundedCornerShape(32.dp),
    )

    /** Chooses the dark or light scheme from [themeMode] and wraps [content] in the theme. */
    @Composable
    fun ThemedContent(themeMode: ThemeMode, content: @Composable () -> Unit) {
        // As a when used for its value, it must cover every ThemeMode, so a new mode fails to
        // compile until it gets a branch.
        val dark = when (themeMode) {
            // isSystemInDarkTheme reads the current configuration, so a system theme switch
            // recomposes this with the other scheme.
            ThemeMode.SYSTEM -> isSystemInDarkTheme()
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
        }
        // Positional arguments follow material3's MaterialTheme order: colorScheme, shapes,
        // typography, content.
        MaterialTheme(if (dark) darkColors else lightColors, shapes, typography, content)
    }
}
