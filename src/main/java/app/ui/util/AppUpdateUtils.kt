/*
 * Queues an APK download through DownloadManager and returns its download id so the caller can
 * track it.
 */
package app.ui.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Downloads a release APK with the system's DownloadManager. */
object AppUpdateUtils {
    fun download(context: Context, apkUrl: String, version: String): Long {
        val request = DownloadManager.Request(Uri.parse(apkUrl))
            .setTitle("Garrenex $version")
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "garrenex-$version.apk")
        // The file lands in the app's external Downloads folder as garrenex-<version>.apk. The
        // completion notification stays visible.
        return context.getSystemService(DownloadManager::class.java).enqueue(request)
    }
}
