package app.ui.links

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.StateSetter
import com.garrenex.app.data.AppConfig

/**
 * The forced-update dialog, shown while [dismissedState] is false: "나중에" sets it (StateSetter
 * 17); "업데이트" starts the update through UpdateAppAction case 0, which writes false to it, so the
 * dialog stays up while the update runs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UpdateRequiredDialog(dismissedState: MutableState<Boolean>, config: State<AppConfig>, viewModel: LinkViewModel) {
    val context = LocalContext.current
    val latest = config.value.latestAndroidVersion
    AlertDialog(
        onDismissRequest = {},
        title = { Text("\uc5c5\ub370\uc774\ud2b8\uac00 \ud544\uc694\ud574\uc694") },
        // A blank latest version leaves the version out of the second sentence.
        text = { Text("이 버전(1.1)은 더 이상 지원되지 않습니다." + if (!latest.isBlank()) " 최신 버전 " + latest + "으로 업데이트해 주세요." else " 최신 버전으로 업데이트해 주세요.") },
        confirmButton = {
            TextButton(onClick = remember(dismissedState, context, viewModel) { UpdateAppAction(dismissedState as MutableState<Any?>, context, viewModel) }) { Text("업데이트") }
        },
        dismissButton = { TextButton(onClick = remember { StateSetter(dismissedState, 17) }) { Text("나중에") } },
    )
}
