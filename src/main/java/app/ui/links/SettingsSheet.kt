/*
 * Builds the settings bottom-sheet content as a single column that reads every current value from
 * the State objects passed in and sends each change outward instead of holding state of its own.
 * Preference rows read prefsState.value, so when the preferences change these rows recompose with
 * the new values. Three segmented rows are delegated to SettingsSegmentedButtons by index. Backup
 * actions go through the three caller-registered launchers, and the extension card and update
 * button read appConfig. The account section closes the sheet through showSettings before
 * switching accounts, and the saved and category lists are used only for their sizes.
 */
package app.ui.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Extension
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.firebase.auth.FirebaseUser
import com.garrenex.app.data.AppConfig
import com.garrenex.app.data.Prefs
import components.SettingSwitchRow
import components.chevronIcon

/** Content of the settings bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSheet(
    viewModel: LinkViewModel,
    onSetLocalReminder: (Boolean) -> Unit,
    appConfig: State<AppConfig>,
    showUpdate: Boolean,
    prefsState: State<Prefs>,
    exportLauncher: ActivityResultLauncher<String>,
    importLauncher: ActivityResultLauncher<String>,
    shareLauncher: ActivityResultLauncher<String>,
    userState: State<FirebaseUser?>,
    showSettings: MutableState<Boolean>,
    savedState: State<List<*>>,
    categoryState: State<List<*>>,
) {
    // The context is read once during composition so the click lambdas below can start the
    // extension intent and pass it to switchAccount and openLatestRelease.
    val context: Context = LocalContext.current
    // The padding is applied in order: 24dp on the sides and bottom first, then
    // navigationBarsPadding adds the system navigation bar inset so the last rows are not drawn
    // under it.
    Column(Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp).navigationBarsPadding()) {
        Text("설정", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(20.dp))
        Text("테마", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(8.dp))
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // The index picks which group of segmented buttons SettingsSegmentedButtons renders: 0
            // under the theme label, 1 for the list view mode and 2 for how web pages open.
            // Content receives this row scope because SegmentedButton is declared on
            // SingleChoiceSegmentedButtonRowScope.
            SettingsSegmentedButtons(viewModel, prefsState, 0).Content(this)
        }
        Spacer(Modifier.height(16.dp))
        Text("보기", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(6.dp))
        Text("목록 보기 방식", style = MaterialTheme.typography.bodyLarge)
        Text(
            text = "카드는 썸네일·메모를, 리스트는 한 줄로 촘촘하게 보여줍니다",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(6.dp))
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            SettingsSegmentedButtons(viewModel, prefsState, 1).Content(this)
        }
        Spacer(Modifier.height(16.dp))
        Text("읽기", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(6.dp))
        Text("웹페이지 열기", style = MaterialTheme.typography.bodyLarge)
        Text(
            text = "영상은 항상 브라우저로 열립니다",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(6.dp))
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            SettingsSegmentedButtons(viewModel, prefsState, 2).Content(this)
        }
        Spacer(Modifier.height(4.dp))
        // Each switch shows the current prefsState value and reports the toggled Boolean to its
        // handler. The first three write through LinkViewModel setters, while the weekly reminder
        // switch calls onSetLocalReminder, so turning it on or off is handled by the caller.
        SettingSwitchRow("앱 안에서 열기", "브라우저로 나가지 않고 바로 돌아옵니다", prefsState.value.inAppBrowser, viewModel::setInAppBrowser)
        SettingSwitchRow("읽으면 자동 보관", "읽음 처리된 링크를 목록에서 치웁니다", prefsState.value.autoArchive, viewModel::setAutoArchive)
        SettingSwitchRow("클립보드 링크 감지", "복사한 링크가 있으면 저장을 제안합니다", prefsState.value.clipboard, viewModel::setClipboardDetect)
        SettingSwitchRow("주간 리마인더", "3일 넘게 안 읽은 링크가 있으면 알려줍니다", prefsState.value.reminder, onSetLocalReminder)
        Spacer(Modifier.height(12.dp))
        Text("데이터", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Row(Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { exportLauncher.launch("links-backup.json") }) { Text("내보내기") }
            OutlinedButton(onClick = { importLauncher.launch("*/*") }) { Text("가져오기") }
            OutlinedButton(onClick = { shareLauncher.launch("links-backup.json") }) { Text("공유") }
        }
        Text(
            "가져오기: 이 앱의 JSON, 브라우저 북마크 HTML, URL 목록 텍스트",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(16.dp))
        Text("PC에서 저장하기", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(6.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.medium)
                .clickable {
                    // Tapping anywhere in the card sends an ACTION_VIEW intent for the configured
                    // extensionUrl, leaving the choice of app to the system.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appConfig.value.extensionUrl)))
                }
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.Extension, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text("Chrome 확장 프로그램", style = MaterialTheme.typography.bodyLarge)
                Text(
                    text = "PC 크롬에서 우클릭 한 번으로 저장 · 같은 계정으로 동기화",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The version suffix is appended only when extensionVersion is not blank. For
                // example, an extensionVersion of "2.0" shows the URL followed by "  ·  v2.0",
                // while an empty value shows just the URL.
                Text(
                    text = appConfig.value.extensionUrl + if (appConfig.value.extensionVersion.isBlank()) "" else "  ·  v${appConfig.value.extensionVersion}",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            Icon(chevronIcon(), contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Spacer(Modifier.height(16.dp))
        Text("계정", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(4.dp))
        // Falls back from email to display name to a fixed signed-in label, and that label is also
        // shown while userState holds null.
        Text(userState.value?.email ?: userState.value?.displayName ?: "로그인됨", style = MaterialTheme.typography.bodyLarge)
        // Clearing showSettings before calling switchAccount dismisses the sheet first, so the
        // account switch is not started with the sheet still open.
        OutlinedButton(onClick = { showSettings.value = false; viewModel.switchAccount(context) }) { Text("다른 계정으로 로그인") }
        Spacer(Modifier.height(8.dp))
        // Only the sizes of the two lists are read, so the element type does not matter here.
        // Because the values are read during composition, this text updates whenever either State
        // receives a new list.
        Text(
            text = "저장한 링크 ${savedState.value.size}개 · 카테고리 ${categoryState.value.size}개 · 홈 화면 위젯을 추가하면 안 읽은 링크를 바로 볼 수 있어요",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(6.dp))
        // The caller decides showUpdate; this code only shows the button that forwards the current
        // AppConfig to openLatestRelease.
        if (showUpdate) {
            OutlinedButton(onClick = { viewModel.openLatestRelease(context, appConfig.value) }) {
                Text("최신 버전 ${appConfig.value.latestAndroidVersion} 받기")
            }
        }
        // The installed version text is fixed as 1.1 (2) and compared with latestAndroidVersion by
        // exact string match. A blank value or "1.1" adds the up-to-date suffix, while "1.2"
        // renders "앱 버전 1.1 (2)  ·  최신 1.2".
        Text("앱 버전 1.1 (2)${if (appConfig.value.latestAndroidVersion.isBlank() || appConfig.value.latestAndroidVersion == "1.1") "  ·  최신 버전" else "  ·  최신 ${appConfig.value.latestAndroidVersion}"}", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
