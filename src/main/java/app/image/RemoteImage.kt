/*
 * Shows an image loaded from a URL, or a text placeholder with a gradient when the URL is blank or
 * while the image is loading. In inspection mode with a non-blank URL, it draws a fixed drawable
 * and skips loading. Otherwise it builds a request with the current image loader, remembers an
 * async painter, and picks what to draw from that painter's state. On success, a painter supplied
 * by the caller takes the place of the loaded one.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.loading.rememberImagePainter
import app.request.buildImageRequest
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import app.theme.LocalImageLoader
import app.ui2.AsyncImagePainter

@Composable
fun RemoteImage(
  imageUrl: String,
  placeholderText: String,
  modifier: Modifier,
  shape: Shape = LocalAppShapes.current.shape,
  textStyle: TextStyle = LocalAppTypography.current.textStyle,
  painter: Painter? = null,
  contentDescription: String? = null,
  size: DpSize = DpSize(0.dp, 0.dp),
  onClick: (() -> Unit)? = null
) {
  // A blank URL in preview mode falls through to the placeholder branch, which needs no loading.
  if (LocalInspectionMode.current && !imageUrl.isBlank()) {
    // In interactive preview just show a non-loading image.
    PainterImage(
      painter = painterResource(id = R.drawable.ic_inverted_colors_off_black_24px),
      modifier = modifier,
      shape = shape,
      contentDescription = contentDescription,
      onClick = onClick
    )

    return
  }

  // Each early return ends the function, so exactly one of the preview, blank and loaded paths
  // emits UI.
  if (imageUrl.isBlank()) {
    Placeholder(
      text = placeholderText,
      modifier = modifier,
      shape = shape,
      textStyle = textStyle,
      size = size,
      onClick = onClick
    )

    return
  }

  // The same fixed drawable used in preview is passed as the loader's placeholder painter.
  val painterState = rememberImagePainter(
    model = buildImageRequest(imageUrl, LocalImageLoader.current),
    placeholder = painterResource(R.drawable.ic_inverted_colors_off_black_24px)
  )
  // While loading, the text placeholder is drawn instead of the painter. Every state other than
  // Loading and Success draws painterState directly.
  when (painterState.state) {
    is AsyncImagePainter.State.Loading -> {
      Placeholder(
        text = placeholderText,
        modifier = modifier,
        shape = shape,
        textStyle = textStyle,
        size = size,
        onClick = onClick
      )
    }
    is AsyncImagePainter.State.Success -> {
      // A caller's painter replaces the loaded image only after loading succeeds, so it is never
      // shown during loading.
      if (painter != null) {
        PainterImage(
          painter = painter,
          modifier = modifier,
          shape = shape,
          contentDescription = contentDescription,
          onClick = onClick
        )
      } else {
        PainterImage(
          painter = painterState,
          modifier = modifier,
          shape = shape,
          contentDescription = contentDescription,
          onClick = onClick
        )
      }
    }
    else -> {
      PainterImage(
        painter = painterState,
        modifier = modifier,
        shape = shape,
        contentDescription = contentDescription,
        onClick = onClick
      )
    }
  }
}
