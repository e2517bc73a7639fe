package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.sp
import app.ui.links.LinkDetailContent
import com.garrenex.app.data.Link

/**
 * The reader for [link], beside the list on wide screens ([highlighted]) or over it. The text size
 * steps 0..3 give 15, 17, 19 and 21 sp, with lines 1.7 times as high.
 */
@Composable
fun LinkDetailPane(link: Link, onClose: () -> Unit, onOpen: () -> Unit, highlighted: Boolean) {
    val textSizeStep = rememberSaveable { mutableIntStateOf(1) }
    val size = 15 + 2 * textSizeStep.intValue
    LinkDetailContent(highlighted, onClose, textSizeStep, onOpen, link, size.sp, (size * 1.7f).sp)
}
