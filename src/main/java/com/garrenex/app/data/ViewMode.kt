/*
 * The two list layouts, card or compact list, each labelled.
 */
package com.garrenex.app.data

enum class ViewMode(val label: String) { CARD("카드"), LIST("리스트") }
