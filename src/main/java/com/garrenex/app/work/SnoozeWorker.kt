/*
 * Posts one notification listing the unarchived snoozed links whose snooze time passed since the
 * signed-in user's previous check. The check time is stored per uid in private preferences and
 * moves forward on every successful read. Links from an earlier window are therefore not announced
 * again, even if nothing was shown then. A failed read retries without moving the check time.
 */
package com.garrenex.app.work

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garrenex.app.MainActivity
import com.garrenex.app.data.AuthRepository
import com.garrenex.app.data.LinkRepository
import i18n.tr

/** 다시 볼 시간이 된 스누즈 링크가 있으면 푸시. 마지막 확인 시각(prefs) 이후, 이번에 도래한
 *  항목만(보관된 링크는 제외) 알림한다. */
class SnoozeWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        val uid = AuthRepository().currentUser?.uid ?: return Result.success()
        val prefs = applicationContext.getSharedPreferences("snooze", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // 마지막 확인 시각. 처음이면 24h 전부터.
        val last = prefs.getLong("last_$uid", now - 86_400_000L)
        val links = try {
            LinkRepository().getLinksOnce(uid)
        } catch (e: Throwable) {
            return Result.retry() // 오류 시 재시도 — 마지막 확인 시각을 올리지 않음
        }
        val due = links.filter {
            val t = it.snoozeUntil?.toDate()?.time ?: return@filter false
            // The window excludes last and includes now. With last 1000 and now 2000, times 1500
            // and 2000 qualify, but 1000 belonged to the previous run.
            !it.archived && t > last && t <= now // 이번에 막 도래
        }.sortedBy { it.snoozeUntil?.toDate()?.time }
        // The check time is saved before the permission check and the notify call, so if nothing
        // can be posted, links due in this window are skipped for good.
        prefs.edit().putLong("last_$uid", now).apply()
        if (due.isEmpty()) return Result.success()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return Result.success()
        val nm = applicationContext.getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(NotificationChannel("snooze", tr("스누즈"), NotificationManager.IMPORTANCE_DEFAULT))
        val intent = Intent(applicationContext, MainActivity::class.java)
        val pending = PendingIntent.getActivity(applicationContext, 4, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // At most five titles are listed. With seven due links, the text has five bullets followed
        // by the translated remainder line with 2.
        val lines = due.take(5).joinToString("\n") { "• ${it.displayTitle}" } +
            if (due.size > 5) tr("\n외 {0}개", due.size - 5) else ""
        val notif = NotificationCompat.Builder(applicationContext, "snooze")
            .setSmallIcon(com.garrenex.app.R.drawable.ic_stat_link)
            .setContentTitle(tr("다시 볼 시간이 된 링크 {0}개", due.size))
            .setContentText(due.first().displayTitle)
            .setStyle(NotificationCompat.BigTextStyle().bigText(lines))
            .setContentIntent(pending).setAutoCancel(true).build()
        // runCatching keeps a failure to post from failing the work.
        runCatching { NotificationManagerCompat.from(applicationContext).notify(1003, notif) }
        return Result.success()
    }
}
