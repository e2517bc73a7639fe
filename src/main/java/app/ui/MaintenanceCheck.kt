/*
 * Reads the app config once and, when maintenance is on, shows a long toast ending in the notice,
 * or a fallback line if it is blank, then closes the share activity.
 */
package app.ui

import android.widget.Toast

import com.garrenex.app.ShareReceiverActivity
import com.garrenex.app.data.AppConfigRepository

/**
 * 점검 중이면 안내 토스트를 띄우고 공유 화면을 닫는다.
 */
internal suspend fun maintenanceCheck(activity: ShareReceiverActivity) {
    val repo = AppConfigRepository()
    val config = repo.getOnce()
    if (config.maintenance) {
        val message = if (config.notice.isNotBlank()) {
            config.notice
        } else {
            "잠시 후 다시 시도해 주세요."
        }
        Toast.makeText(activity, "지금은 점검 중이라 저장할 수 없어요. $message", Toast.LENGTH_LONG).show()
        activity.finish()
    }
}
