/*
 * Draws the reader for one link. A fixed toolbar holds close, two text-size buttons and an open
 * button, and below it a scrolling column holds the site, the title and either the article or a
 * notice. The caller owns the text-size step and passes in the font size and line height derived
 * from it. Both open buttons call the same onOpenLink.
 */
package app.ui.links

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.TextDecrease
import androidx.compose.material.icons.outlined.TextIncrease
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garrenex.app.data.Link
import opener.LinkOpener

/**
 * The reader: close, text size down and up (within 0..3), open in the browser, then the site, the
 * title and the article text, or a notice with an open button when the page gave no text.
 */
@Composable
fun LinkDetailContent(
    besideList: Boolean,
    onClose: () -> Unit,
    textSizeStep: MutableIntState,
    onOpenLink: () -> Unit,
    link: Link,
    fontSize: TextUnit,
    lineHeight: TextUnit,
) {
    val colors = MaterialTheme.colorScheme
    // Beside the list the pane uses surfaceContainerLowest to set itself apart; full screen it
    // uses the normal background.
    val background = if (besideList) colors.surfaceContainerLowest else colors.background
    // Safe-drawing padding is added only when the reader covers the screen. Beside the list, the
    // surrounding layout already holds it.
    Column(
        Modifier.fillMaxSize().background(background).then(if (besideList) Modifier else Modifier.safeDrawingPadding()),
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "닫기") }
            Spacer(Modifier.weight(1f))
            // The enabled flags keep the step inside 0..3. At step 0 the decrease button is
            // disabled, and at step 3 the increase button is.
            IconButton(onClick = remember(textSizeStep) { CounterStepAction(textSizeStep, 0) }, enabled = textSizeStep.intValue > 0) {
                Icon(Icons.Outlined.TextDecrease, "글자 작게")
            }
            IconButton(onClick = remember(textSizeStep) { CounterStepAction(textSizeStep, 1) }, enabled = textSizeStep.intValue < 3) {
                Icon(Icons.Outlined.TextIncrease, "글자 크게")
            }
            IconButton(onClick = onOpenLink) { Icon(LinkOpener.browserIcon(), "브라우저에서 열기") }
        }
        // The toolbar sits outside this scrolling column, so it stays in place while the text
        // scrolls.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
            Spacer(Modifier.height(8.dp))
            // A blank site name falls back to the link's host.
            Text(link.siteName.ifBlank { link.host }, color = colors.primary, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            Text(link.displayTitle, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(20.dp))
            // A blank body selects the notice, which has its own open button, so the page can
            // still be reached.
            if (link.content.isBlank()) {
                // Notice shown when no article text is available
                Box(Modifier.fillMaxWidth().background(colors.surfaceContainerHigh, MaterialTheme.shapes.medium).padding(16.dp)) {
                    Column {
                        Text("이 페이지는 본문을 추출하지 못했어요", style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.height(4.dp))
                        // Videos get their own reason line. Every other page gets the generic one.
                        Text(
                            if (link.isVideo) "영상은 읽기 모드를 지원하지 않습니다." else "로그인이 필요하거나 스크립트로만 그려지는 페이지일 수 있습니다.",
                            color = colors.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(8.dp))
                        TextButton(onClick = onOpenLink) { Text("브라우저에서 열기") }
                    }
                }
            } else {
                // SelectionContainer lets the reader select and copy the article text.
                SelectionContainer {
                    // Only the font size and line height are replaced. The rest of bodyLarge stays
                    // as the theme defines it.
                    Text(link.content, style = MaterialTheme.typography.bodyLarge.copy(fontSize = fontSize, lineHeight = lineHeight))
                }
            }
            // The bottom spacer keeps the last line of text off the screen edge when scrolled to
            // the end.
            Spacer(Modifier.height(48.dp))
        }
    }
}
