/*
 * The app theme choices, each with its display label.
 */
package com.garrenex.app.data

enum class ThemeMode(val label: String) { SYSTEM("시스템"), LIGHT("라이트"), DARK("다크") }
