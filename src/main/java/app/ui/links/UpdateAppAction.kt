/*
 * Runs one of several update actions, chosen by caseIndex, when invoked as a no-argument callback.
 * Case 0 closes a dialog by setting its Boolean state to false and then asks the view model to
 * start the update; the other cases read the APK URL and latest version from an AppConfig state,
 * start a download and post a progress message.
 */
package app.ui.links

import android.content.Context
import androidx.compose.runtime.MutableState
import app.links.openUrl
import app.ui.util.AppUpdateUtils
import com.garrenex.app.data.AppConfig

// caseIndex 0 holds a Boolean dialog state; the other cases hold the AppConfig state.
class UpdateAppAction(
    val context: Context,
    val viewModel: LinkViewModel,
    val state: MutableState<Any?>,
    val caseIndex: Int
) : () -> Unit {

    /**
     * This constructor fixes caseIndex at 0, so state must hold the Boolean dialog flag.
     */
    constructor(
        state: MutableState<Any?>,
        context: Context,
        viewModel: LinkViewModel
    ) : this(context, viewModel, state, 0)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                state.value = false
                viewModel.startUpdate(context)
            }

            1 -> {
                AppUpdateUtils.download(context, (state.value as AppConfig).apkUrl, (state.value as AppConfig).latestAndroidVersion)
                viewModel.messageFlow.value = "내려받는 중… 완료되면 설치 화면이 열립니다"
            }

            2 -> {
                val apkUrl = (state.value as AppConfig).apkUrl
                // A blank APK URL opens the homepage instead of downloading, and no message is
                // posted.
                if (apkUrl.isBlank()) {
                    openUrl(context, "https://homepage.example", false)
                } else {
                    AppUpdateUtils.download(context, apkUrl, (state.value as AppConfig).latestAndroidVersion)
                    viewModel.messageFlow.value = "내려받는 중… 완료되면 설치 화면이 열립니다"
                }
            }

            else -> {
                AppUpdateUtils.download(context, (state.value as AppConfig).apkUrl, (state.value as AppConfig).latestAndroidVersion)
                viewModel.messageFlow.value = "내려받는 중… 완료되면 설치 화면이 열립니다"
            }
        }
    }
}
