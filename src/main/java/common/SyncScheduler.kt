package common

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garrenex.app.work.SaveOutboxWorker

object SyncScheduler {
    /**
     * Queues one SaveOutboxWorker run for uid once a network is connected. KEEP leaves a job that
     * is already waiting or running in place: it delivers every pending entry, and it retries while
     * any is left, so a second job would add nothing.
     */
    fun schedule(context: Context, uid: String) {
        val request = OneTimeWorkRequestBuilder<SaveOutboxWorker>()
            .setInputData(workDataOf("uid" to uid))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("save-outbox-$uid", ExistingWorkPolicy.KEEP, request)
    }
}
