/*
 * Supplies two composables: a link card body that passes its link and callbacks positionally to
 * the shared row composable with a bare Modifier and null in the fourth slot, and a Glance widget
 * header made of a bold title, an 8dp gap and a status line. The header emits these children with
 * no container of its own, so their arrangement comes from whichever container calls it.
 */
package app.ui.links

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.garrenex.app.data.Link

/**
 * The card content shown inside a SwipeToDismissBox.
 *
 * Forwards to the shared [app.ui.LinkRowContent].
 */
@Composable
internal fun LinkSwipeContent(
    link: Link,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    loggedIn: Boolean,
) = app.ui.LinkRowContent(
    androidx.compose.ui.Modifier,
    onEdit,
    onOpen,
    null,
    link,
)

/** Widget header row content: the app title followed by the login / unread status. */
@Composable
internal fun WidgetHeaderContent(
    loggedIn: Boolean,
    unread: List<*>,
    titleColor: ColorProvider,
    statusColor: ColorProvider,
) {
    Text(
        text = "Pinmark",
        style = TextStyle(color = titleColor, fontSize = 14.sp, fontWeight = FontWeight.Bold),
    )
    Spacer(GlanceModifier.width(8.dp))
    // Login state is checked before the unread list, so a logged-out user sees the login prompt
    // even with unread items; logged in with three unread, it shows the unread label with 3.
    Text(
        text =
            if (!loggedIn) {
                "로그인 필요"
            } else if (unread.isEmpty()) {
                "모두 읽었어요"
            } else {
                "안 읽음 ${unread.size}"
            },
        style = TextStyle(color = statusColor, fontSize = 12.sp, fontWeight = FontWeight.Medium),
    )
}
