/*
 * Runs the link check for the signed-in user as background work, without a toast. If no user is
 * signed in, the work ends as success. Cancellation propagates, and any other exception asks
 * WorkManager to run it again.
 */
package com.garrenex.app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garrenex.app.data.AuthRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 링크 점검( checkLinks )을 백그라운드에서 실행한다.
 *  예외가 나면 Result.retry() 되어 WorkManager 가 재실행. */
class LinkCheckWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        val uid = AuthRepository().currentUser?.uid ?: return Result.success()
        return try {
            withContext(Dispatchers.IO) { checkLinks(applicationContext, uid, showToast = false) }
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.retry() // 임시 오류 → 재시도
        }
    }
}
