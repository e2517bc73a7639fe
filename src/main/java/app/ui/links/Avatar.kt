/*
 * Draws a one-letter placeholder for a link that has no image, taking the letter from the text it
 * is given.
 */
package app.ui.links

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A rounded square showing the upper-cased first character of [text], or a bullet when it is empty. */
@Composable
fun InitialAvatar(size: Float, text: String) {
    // Size is in dp. The 12dp corner radius stays fixed, so small squares look rounder.
    Box(
        Modifier.size(size.dp).background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Only the first UTF-16 char is shown, upper-cased. "example.com" gives "E", and an empty
        // text gives a bullet.
        Text(
            text.firstOrNull()?.let { Character.toUpperCase(it).toString() } ?: "\u2022",
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
