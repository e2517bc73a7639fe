package com.garrenex.app.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.garrenex.app.data.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 알림 액션 — 알림을 닫고, 인텐트로 전달된 ids 만 보관 처리.
 *  알림이 띄워진 ids 스냅샷으로만 archive. */
class ArchiveStaleReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing "ids" extra becomes an empty list, so the notification still closes but
        // nothing is archived.
        val ids = intent.getStringArrayExtra("ids")?.toList().orEmpty()
        val uid = AuthRepository().currentUser?.uid
        // 액션 즉시 알림 닫기(uid 검증과 무관하게)
        NotificationManagerCompat.from(context).cancel(null, 1001)
        // 로그인 uid 가 알림의 uid 와 일치할 때만 보관 진행
        if (uid == null || uid != intent.getStringExtra("uid") || ids.isEmpty()) return
        // goAsync keeps the broadcast alive after onReceive returns; finish() in finally releases
        // it even when archiveStale throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try { archiveStale(context, uid, ids) } finally { pending.finish() }
        }
    }
}
