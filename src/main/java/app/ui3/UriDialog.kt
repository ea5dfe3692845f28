/*
 * Shows the image at a uri in a dialog that the user can pinch-zoom and drag. The transform
 * gesture updates the remembered scale and offset, and graphicsLayer applies them; size holds the
 * content size reported back by ImageViewerContent, which limits panning.
 */
package app.ui3

import android.net.Uri
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun showUriDialog(uri: Uri?, onDismiss: () -> Unit) {
    var offset by remember { mutableStateOf(Offset.Zero) }
    val scale = remember { mutableFloatStateOf(1f) }

    val size = remember { mutableStateOf(Size.Zero) }
    val gesture =
        rememberTransformableState { zoomChange, panChange, _ ->
            scale.floatValue = (scale.floatValue * zoomChange).coerceAtLeast(1f)
            // graphicsLayer scales about the centre, so the overflow on each side is half the
            // extra size: width 400 at scale 1.5 gives maxX 100, keeping x within -100..100. At
            // scale 1, or before a size arrives, panning stays pinned to 0.
            val maxX = size.value.width * (scale.floatValue - 1f) / 2f
            val maxY = size.value.height * (scale.floatValue - 1f) / 2f
            offset = Offset(
                (offset.x + panChange.x).coerceIn(-maxX, maxX),
                (offset.y + panChange.y).coerceIn(-maxY, maxY),
            )
        }

    BasicAlertDialog(onDismiss, Modifier.semantics { testTagsAsResourceId = true }) {
        ImageViewerContent(
            uri,
            Modifier
                .graphicsLayer(
                    scaleX = scale.floatValue,
                    scaleY = scale.floatValue,
                    translationX = offset.x,
                    translationY = offset.y,
                )
                .transformable(gesture),
            { size.value = it },
        )
    }
}
