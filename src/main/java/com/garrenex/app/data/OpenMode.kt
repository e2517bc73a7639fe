/*
 * The ways a link can be opened, each with its display label.
 */
package com.garrenex.app.data

enum class OpenMode(val label: String) { ASK("물어보기"), BROWSER("브라우저"), READER("앱 안") }
