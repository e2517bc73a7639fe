package listen

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.garrenex.app.R
import com.garrenex.app.util.ListenService
import i18n.tr
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main coroutine of [ListenService]: while a listen session is active it keeps the service in
 * the foreground with a media notification (title, pause/resume, stop); once the session ends it
 * leaves the foreground and stops the service. [continuation] is unused: `launch` supplies its own.
 */
class ListenLoop(
    private val service: ListenService,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ListenControls.state.collect { session ->
            if (session == null) {
                ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                service.stopSelf()
            } else {
                ServiceCompat.startForeground(service, NOTIFICATION_ID, notification(session),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
        }
    }

    private fun notification(session: ListenControls.Session): Notification {
        // Low importance: the notification changes with each pause and resume, silently.
        NotificationManagerCompat.from(service).createNotificationChannel(
            NotificationChannel("listen", tr("듣기"), NotificationManager.IMPORTANCE_LOW))
        val toggle = if (session.playing) {
            action(android.R.drawable.ic_media_pause, tr("일시정지"), "com.garrenex.app.listen.TOGGLE")
        } else {
            action(android.R.drawable.ic_media_play, tr("재생"), "com.garrenex.app.listen.TOGGLE")
        }
        return Notification.Builder(service, "listen")
            .setSmallIcon(R.drawable.ic_stat_link)
            .setContentTitle(session.title)
            .addAction(toggle)
            .addAction(action(android.R.drawable.ic_menu_close_clear_cancel, tr("중지"), "com.garrenex.app.listen.STOP"))
            .setStyle(Notification.MediaStyle().setShowActionsInCompactView(0, 1))
            .setOngoing(true)
            .build()
    }

    /** A notification button that sends [intentAction] to the service. */
    private fun action(icon: Int, label: String, intentAction: String): Notification.Action {
        val intent = Intent(service, ListenService::class.java).setAction(intentAction)
        val pending = PendingIntent.getService(service, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return Notification.Action.Builder(Icon.createWithResource(service, icon), label, pending).build()
    }

    private companion object {
        const val NOTIFICATION_ID = 1004
    }
}
