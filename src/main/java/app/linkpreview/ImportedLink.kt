/*
 * Link record in which every field except url defaults to empty.
 */
package app.linkpreview

data class ImportedLink(
    val url: String,
    val title: String = "",
    val category: String = "",
    val note: String = "",
    val tags: List<String> = emptyList(),
)
