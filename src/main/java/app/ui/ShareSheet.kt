/*
 * Shows the sheet for saving a shared link, and keeps it open until a save or cancel unless the
 * maintenance check closes it. ShareScreen starts that check once and draws the sheet through
 * LinkScreenPart. ShareScreenContent lays out the preview, the category chips, the tag and memo
 * fields and the buttons. A non-null linkState switches the whole sheet to update mode. Category,
 * category list and memo state come from the caller. The new-category text, its visibility and the
 * tag text are local. Saving hands the caller's onSave and these state holders to LinkSaveAction,
 * and cancelling calls onDismiss.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garrenex.app.ShareReceiverActivity
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository
import java.net.URI

/** The share screen: closes at once during maintenance, otherwise shows the share sheet. */
@Composable
internal fun ShareScreen(sharedUrl: String, sharedTitle: String, uid: String, activity: ShareReceiverActivity) {
    // Keyed on Unit, the check starts once when the screen enters composition and is not restarted
    // by recomposition.
    LaunchedEffect(Unit) { maintenanceCheck(activity) }
    // The effect runs asynchronously, so the sheet is composed at once rather than after the
    // maintenance check finishes.
    LinkScreenPart(uid, sharedUrl, sharedTitle, activity, 0)()
}

/**
 * 링크 저장 시트 화면
 * 링크 미리보기, 카테고리 선택, 태그·메모 입력, 저장/취소 버튼을 그린다
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ShareScreenContent(
    onSave: (String, String, List<String>, Link?) -> Unit,
    onDismiss: () -> Unit,
    linkState: MutableState<Link?>,
    url: String,
    title: String,
    categoryState: MutableState<String>,
    categories: MutableState<List<String>>,
    linkRepository: LinkRepository,
    uid: String,
    memoState: MutableState<String>,
) {
    // These three are plain remember state owned by this composable, so they survive recomposition
    // but not a configuration change, unlike the caller's holders.
    val newCategoryVisible = remember { mutableStateOf(false) }
    val newCategory = remember { mutableStateOf("") }
    val tagState = remember { mutableStateOf("") }
    val colors = MaterialTheme.colorScheme
    // Insets and padding sit outside verticalScroll, so the content scrolls inside them, and
    // imePadding keeps the buttons above the keyboard.
    Column(
        Modifier.navigationBarsPadding().padding(horizontal = 24.dp, vertical = 20.dp).imePadding()
            .verticalScroll(rememberScrollState()),
    ) {
        // 시트 상단 손잡이
        Box(
            Modifier.align(Alignment.CenterHorizontally).width(36.dp).height(4.dp)
                .background(colors.outlineVariant, CircleShape),
        )
        Spacer(Modifier.height(16.dp))
        // A non-null linkState switches the heading to the already-saved text and adds the notice
        // that only category, tags and memo get updated.
        Text(if (linkState.value != null) "이미 저장된 링크" else "저장하기", style = MaterialTheme.typography.headlineSmall)
        if (linkState.value != null) {
            Text("새로 만들지 않고 카테고리·태그·메모만 갱신합니다.", color = colors.primary, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth().background(colors.surfaceContainerHigh, MaterialTheme.shapes.medium).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(40.dp).background(colors.primaryContainer, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // 호스트 첫 글자(앞의 "www." 제외)를 아이콘 글자로 사용
                val host = runCatching { URI(url).host?.removePrefix("www.") }.getOrNull() ?: "\u2022"
                // There are two fallbacks. The first covers a URL that fails to parse or has no
                // host, for example "example" with no scheme. The second covers a host that is
                // empty after the prefix is removed.
                Text(
                    host.firstOrNull()?.uppercaseChar()?.toString() ?: "\u2022",
                    color = colors.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Spacer(Modifier.width(12.dp))
            Column {
                // A non-blank saved title wins over the passed title. If both are blank, the URL
                // itself is shown as the title line.
                val shownTitle = linkState.value?.title?.takeUnless { it.isBlank() } ?: title
                // Worked case: if the passed title is "" and the saved title is "Docs", this line
                // shows "Docs". If both are blank, it shows the URL.
                Text(
                    if (shownTitle.isBlank()) url else shownTitle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The URL line appears only when the line above shows a title rather than the URL,
                // so the URL is never printed twice.
                val showUrl = if (title.isBlank()) linkState.value?.title?.isNotBlank() == true else true
                // Tracing the rule: a non-blank passed title always gives true. A blank passed
                // title gives true only when the saved link has a non-blank title. With no saved
                // link that comparison is null == true, which is false.
                if (showUrl) {
                    Text(
                        url,
                        color = colors.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        Spacer(Modifier.height(20.dp))
        Text("카테고리", color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.height(8.dp))
        // FlowRow wraps the chips onto further lines when they do not fit. The chips share
        // categoryState and categories with the add button below, and get newCategoryVisible so
        // they can open the input row.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            CategoryChips(
                FilterChipDefaults.filterChipColors(
                    selectedContainerColor = colors.primaryContainer,
                    selectedLabelColor = colors.onPrimaryContainer,
                ),
                colors.primary,
                categoryState,
                categories,
                newCategoryVisible,
            )
        }
        // The category input row exists only while the "New" chip has opened it.
        if (newCategoryVisible.value) {
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The setter is remembered without a key, so the same instance goes to the field
                // on every recomposition.
                OutlinedTextField(
                    value = newCategory.value,
                    onValueChange = remember { TextStateSetter(newCategory) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("새 카테고리 이름") },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium,
                )
                Spacer(Modifier.width(4.dp))
                // 비어 있거나 '/'로 끝나는 카테고리는 추가할 수 없음
                val canAdd = newCategory.value.isNotBlank() && !newCategory.value.endsWith('/')
                // Only canAdd gates the button. For example, "work/" and "   " leave it disabled,
                // while "work/news" enables it. The action receives every holder it may change,
                // plus the repository and uid.
                IconButton(
                    onClick = { addCategoryAction(linkRepository, categories, categoryState, newCategoryVisible, uid, newCategory) },
                    enabled = canAdd,
                ) {
                    Icon(Icons.Default.Add, "추가")
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // The tag text is kept raw here, comma separators included. It reaches LinkSaveAction only
        // through tagState at save time.
        OutlinedTextField(
            value = tagState.value,
            onValueChange = remember { TextStateSetter(tagState) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("태그 (쉼표로 구분, 선택)") },
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
        )
        Spacer(Modifier.height(8.dp))
        // Unlike the tag text, the memo holder comes from the caller. The field grows from two to
        // four lines, and longer text scrolls inside it.
        OutlinedTextField(
            value = memoState.value,
            onValueChange = remember { TextStateSetter(memoState) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("메모 (선택) — 왜 저장했는지 한 줄") },
            maxLines = 4,
            minLines = 2,
            shape = MaterialTheme.shapes.medium,
        )
        Spacer(Modifier.height(20.dp))
        // Keyed on onSave, the action is rebuilt only when the callback changes. It holds the
        // state holders themselves, not their current values.
        Button(
            onClick = remember(onSave) { LinkSaveAction(onSave, categoryState, memoState, tagState, linkState) },
            modifier = Modifier.fillMaxWidth().height(54.dp),
            shape = CircleShape,
        ) {
            // An existing link is updated, otherwise it is saved (optionally to the named target).
            val label = if (linkState.value != null) "\uc5c5\ub370\uc774\ud2b8"
            else if (categoryState.value.isBlank()) "\uc800\uc7a5"
            else categoryState.value + " \uc5d0 \uc800\uc7a5"
            Text(label, style = MaterialTheme.typography.titleMedium)
        }
        // Cancel calls onDismiss directly and changes no state in the sheet.
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("취소") }
    }
}
