package com.garrenex.app.work

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garrenex.app.MainActivity
import com.garrenex.app.data.AuthRepository
import com.garrenex.app.data.LinkRepository
import i18n.tr

/** 주간 리마인더: 3일 넘게 안 읽은(보관하지 않은) 링크가 있으면 알림 1001. "모두 보관" 액션은
 *  알림을 띄운 시점의 ids 만 ArchiveStaleReceiver 로 보관한다. */
class ReminderWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        val uid = AuthRepository().currentUser?.uid ?: return Result.success()
        val cutoff = System.currentTimeMillis() - 3 * 86_400_000L
        // A link whose server createdAt is still pending has none and is never stale.
        val stale = LinkRepository().getLinksOnce(uid).filter {
            val t = it.createdAt?.toDate()?.time ?: return@filter false
            !it.read && !it.archived && t < cutoff
        }
        if (stale.isEmpty()) return Result.success()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return Result.success()
        val nm = applicationContext.getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(NotificationChannel("reminder", "주간 리마인더", NotificationManager.IMPORTANCE_DEFAULT))
        // MainActivity opens on the unread filter.
        val open = Intent(applicationContext, MainActivity::class.java)
            .putExtra("filter_unread", true)
        val archive = Intent(applicationContext, ArchiveStaleReceiver::class.java)
            .putExtra("ids", stale.map { it.id }.toTypedArray())
            .putExtra("uid", uid)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val notif = NotificationCompat.Builder(applicationContext, "reminder")
            .setSmallIcon(com.garrenex.app.R.drawable.ic_stat_link)
            .setContentTitle(tr("3일 넘게 안 읽은 링크 {0}개", stale.size))
            .setContentText("지금 읽거나 한 번에 보관해 보세요")
            .setContentIntent(PendingIntent.getActivity(applicationContext, 1, open, flags))
            .addAction(0, "모두 보관", PendingIntent.getBroadcast(applicationContext, 2, archive, flags))
            .setAutoCancel(true).build()
        // Fixed id 1001 replaces last week's reminder; ArchiveStaleReceiver cancels it.
        runCatching { NotificationManagerCompat.from(applicationContext).notify(1001, notif) }
        return Result.success()
    }
}
