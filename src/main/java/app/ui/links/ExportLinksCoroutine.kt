package app.ui.links

import android.app.Application
import android.net.Uri
import app.links.toCsv
import app.links.toJson
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope

/**
 * Writes all links to [uri] as CSV or JSON and reports the outcome through the view model's message flow.
 */
class ExportLinksCoroutine(
    private val exportAsCsv: Boolean,
    private val viewModel: LinkViewModel,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from formatting, opening or writing becomes a failure message instead of
        // leaving this coroutine.
        runCatching {
            val text = if (exportAsCsv) {
                viewModel.links.value.toCsv()
            } else {
                viewModel.links.value.toJson()
            }
            val application = viewModel.getApplication<Application>()
            // use closes the stream even when the write throws. toByteArray encodes the text as
            // UTF-8. A location that gives no stream is a failure.
            (application.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException(uri.toString())).use { stream ->
                stream.write(text.toByteArray())
            }
            viewModel.messageFlow.tryEmit("${viewModel.links.value.size}개 링크를 내보냈어요")
        }.onFailure { error ->
            viewModel.messageFlow.tryEmit("내보내기 실패: " + error.message)
        }
    }
}
