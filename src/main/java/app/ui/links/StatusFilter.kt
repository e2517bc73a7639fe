package app.ui.links

/** The status filter of the list. */
enum class StatusFilter(val label: String) { ALL("전체"), UNREAD("안 읽음"), FAVORITE("즐겨찾기"), ARCHIVED("보관함") }
