package app.ui.links

/** Validates a new category name and adds it for the current user. */
internal suspend fun LinkViewModel.addCategoryAction(rawName: String) {
    val name = rawName.trim()
    // Blank or whitespace-only input is ignored without an error message.
    if (name.isEmpty()) return
    if ('/' in name) {
        messageFlow.value = "카테고리 이름에 '/'는 쓸 수 없습니다."
        return
    }
    if (userCategories.value.contains(name)) {
        messageFlow.value = "이미 있는 카테고리입니다."
        return
    }
    // With no current user, a valid name is dropped and no error is set.
    val userId = currentUserId() ?: return
    linkRepository.addCategory(userId, name)
}
