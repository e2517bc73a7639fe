package com.garrenex.app.data

// Отменить перенос можно, только если ссылка не изменилась и всё ещё лежит
// там, куда её перенесли.
data class MovedLink(
    val before: Link,
    val destination: String,
    val destinationId: String?,
) {
    /**
     * destinationId is compared exactly, so a null id matches only a null current categoryId.
     */
    fun canUndo(current: Link): Boolean =
        current.id == before.id &&
            current.url == before.url &&
            current.createdAt == before.createdAt &&
            current.category == destination &&
            current.categoryId == destinationId
}
