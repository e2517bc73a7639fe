package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.MaterialTheme
import app.ui.links.InitialAvatar
import coil.compose.AsyncImage
import com.garrenex.app.data.Link
import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

/** The link's page image, or the initial of its site while it has none. */
@Composable
internal fun LinkThumbnail(link: Link, modifier: Modifier) {
    val shaped = modifier.clip(MaterialTheme.shapes.extraSmall).background(MaterialTheme.colorScheme.surfaceContainerHighest)
    if (link.imageUrl.isBlank()) {
        Box(shaped, contentAlignment = Alignment.Center) { InitialAvatar(36f, link.host) }
    } else {
        AsyncImage(model = link.imageUrl, contentDescription = null, modifier = shaped, contentScale = ContentScale.Crop)
    }
}

/** The saving date as "2024.05.31", or "" while the server time is not in yet. */
internal fun Timestamp?.formatDate(): String =
    this?.let { SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(it.toDate()) }.orEmpty()
