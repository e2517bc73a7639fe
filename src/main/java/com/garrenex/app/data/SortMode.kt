/*
 * The list orders offered to the user, each with a label.
 */
package com.garrenex.app.data

enum class SortMode(val label: String) { NEWEST("최신순"), OLDEST("오래된순"), TITLE("제목순"), DOMAIN("사이트별") }
