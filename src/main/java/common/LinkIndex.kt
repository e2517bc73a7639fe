package common

import android.content.Context
import java.io.File

object LinkIndex {
    /**
     * Adds the search tokens of a saved page, lower-cased, to the device's token file
     * (noBackupFilesDir/link-index.txt, one token a line); tokens already there are not repeated.
     */
    @Synchronized
    fun write(context: Context, tokens: List<String>) {
        val file = File(context.noBackupFilesDir, "link-index.txt")
        val known = if (file.exists()) file.readLines().toSet() else emptySet()
        val all = known + tokens.map { it.lowercase() }.filter { it.isNotBlank() }
        if (all.size > known.size) file.writeText(all.joinToString("\n"))
    }
}
