/*
 * Uploads one user's pending outbox saves as background work, one entry at a time. The uid comes
 * from the input data and must match the signed-in user before the run and between uploads. The
 * work retries while any entry is still pending and succeeds once none is.
 */
package com.garrenex.app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.auth.FirebaseAuth
import com.garrenex.app.data.SaveOutbox
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout

/** 대기함(SaveOutbox)의 pending 저장을 백그라운드에서 처리한다. */
class SaveOutboxWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // If the input has no uid, the work fails permanently and no retry is scheduled.
        val uid = inputData.getString("uid") ?: return Result.failure()
        // If a different user is signed in, the work ends as success, so this queue is neither
        // uploaded nor retried.
        if (FirebaseAuth.getInstance().currentUser?.uid != uid) return Result.success()
        return try {
            val outbox = SaveOutbox.get(applicationContext, uid)
            // The entry list is read once here. Entries added during the loop are not visited, but
            // the final pending check still counts them.
            for (entry in outbox.entries.value.filter { it.status == "pending" }) {
                // 계정 전환 후 이전 큐를 새 계정에 업로드하지 않는다.
                if (FirebaseAuth.getInstance().currentUser?.uid != uid) return Result.success()
                // The loop stops at the first entry that is still pending after its upload, which
                // leaves later entries for the next run.
                withTimeout(20_000) { uploadSave(outbox, entry) }
                // 업로드 후에도 pending 으로 남으면 재시도
                if (outbox.entries.value.any { it.id == entry.id && it.status == "pending" }) return Result.retry()
            }
            // 일부가 pending 으로 남으면 WorkManager에 재시도 예약
            if (outbox.entries.value.any { it.status == "pending" }) Result.retry() else Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
