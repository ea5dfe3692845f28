package app.ui3

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import coil.compose.AsyncImage

/**
 * The image at uri, loaded with Coil; once it is loaded its intrinsic size goes to onImageSize.
 */
@Composable
fun ImageViewerContent(uri: Uri?, modifier: Modifier, onImageSize: (Size) -> Unit) {
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier,
        onSuccess = { onImageSize(it.painter.intrinsicSize) },
    )
}
