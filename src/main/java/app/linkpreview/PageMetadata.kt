/*
 * Result of a metadata fetch; missing values are stored as empty strings.
 */
package app.linkpreview

data class PageMetadata(
    val title: String,
    val description: String,
    val siteName: String,
    val imageUrl: String,
    val content: String,
)
