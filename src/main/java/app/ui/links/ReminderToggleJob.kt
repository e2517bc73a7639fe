/*
 * Saves the reminder flag, then acts on it. When enabled, it enqueues a unique ReminderWorker job
 * named "weekly_reminder" that repeats every 7 days, first after 3; otherwise it cancels that job.
 */
package app.ui.links

import android.app.Application
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.garrenex.app.work.ReminderWorker
import java.util.concurrent.TimeUnit

internal suspend fun reminderToggleJob(viewModel: LinkViewModel, enabled: Boolean) {
    val app = viewModel.getApplication<Application>()
    viewModel.settings.setReminder(enabled)
    if (enabled) {
        val req = PeriodicWorkRequestBuilder<ReminderWorker>(7, TimeUnit.DAYS)
            .setInitialDelay(3, TimeUnit.DAYS)
            .build()
        // KEEP leaves an already queued job untouched, so enabling again never resets its
        // schedule.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork(
            "weekly_reminder",
            ExistingPeriodicWorkPolicy.KEEP,
            req,
        )
    } else {
        WorkManager.getInstance(app).cancelUniqueWork("weekly_reminder")
    }
}
