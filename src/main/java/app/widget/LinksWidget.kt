/*
 * Shows the home-screen widget's content. provideGlance loads the signed-in user's unread links
 * once per update and passes them into the content composable. content draws a header and up to
 * ten rows, and tapping anywhere opens MainActivity on its unread filter. The list is fixed for
 * the session; it changes only when Glance calls provideGlance again.
 */
package app.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.ui.links.WidgetHeaderContent
import com.garrenex.app.MainActivity
import com.garrenex.app.data.AuthRepository
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository

/** Home-screen widget: the signed-in user's unread links; a tap opens the app on its unread filter. */
class LinksWidget : GlanceAppWidget() {

    /**
     * Reads the cached Firebase user with no network call. When signed out, the widget gets an
     * empty list and loggedIn false.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val user = AuthRepository().currentUser
        val unread = if (user == null) {
            emptyList()
        } else {
            // Unread here means neither read nor archived. An archived but unread link is left
            // out.
            LinkRepository().getLinksOnce(user.uid).filter { !it.read && !it.archived }
        }
        val loggedIn = user != null
        // Loading happens before provideContent, so the composable only draws what was already
        // fetched.
        provideContent { content(unread, loggedIn) }
    }

    @Composable
    fun content(links: List<Link>, loggedIn: Boolean) {
        // MainActivity reads filter_unread and opens the list on unread links.
        val open = Intent(LocalContext.current, MainActivity::class.java).putExtra("filter_unread", true)
        // The click sits on the outer column, so the header and every row open the same intent.
        Column(
            GlanceModifier.fillMaxSize()
                .background(GlanceTheme.colors.widgetBackground)
                .padding(12.dp)
                .clickable(actionStartActivity(open))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                WidgetHeaderContent(loggedIn, links, GlanceTheme.colors.onSurface, GlanceTheme.colors.primary)
            }
            // One row per link: the title in 13sp weight 500, the host below in 11sp.
            links.take(10).forEach { link ->
                Column(GlanceModifier.padding(top = 6.dp)) {
                    // displayTitle falls back to the host, then the URL, so a row is never blank
                    // while the URL is set.
                    Text(
                        link.displayTitle,
                        style = TextStyle(GlanceTheme.colors.onSurface, 13.sp, FontWeight.Medium),
                        maxLines = 1,
                    )
                    // Empty for a URL without a host.
                    Text(
                        link.host,
                        style = TextStyle(GlanceTheme.colors.onSurfaceVariant, 11.sp),
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
