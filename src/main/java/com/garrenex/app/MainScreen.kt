package com.garrenex.app

import androidx.compose.runtime.Composable
import app.ui.ComposeContent

/** MainActivity's root: the theme, system bars and width class around the app (ComposeContent kind 0). */
@Composable
fun MainScreen(activity: MainActivity) = ComposeContent(activity, 0)()
