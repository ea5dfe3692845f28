/*
 * Renders a three-column gallery grid of media thumbnails using Compose and Coil. showImageGrid
 * lays out a LazyVerticalGrid and, by default, draws each entry with showImageItem. showImageItem
 * builds a Coil request, decoding a video frame when the type is "video", and crops it into a
 * 125dp tile. It overlays a check badge on selected items and, for videos, a duration pill from
 * showDuration. Taps report the tapped ImageItem back through onClick.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import imaging.ThumbnailLoaderConfig
import imaging.mirrorFor
import imaging.rememberImageLoader
import model.ImageItem
import theme.LocalColors
import theme.LocalTypography
import util.formatDuration

@Composable
fun showImageItem(imageItem: ImageItem, onClick: (ImageItem) -> Unit) {
    val media = imageItem.media
    // The type must equal exactly "video". Any other value, including a different case, is treated
    // as a still image.
    val isVideo = media.type == "video"
    val builder = ImageRequest.Builder(LocalContext.current)
    builder.data(media.uri.toString())
    if (isVideo) {
        // Videos are shown by the frame at one second.
        builder.videoFrameMillis(1000L)
        // Without VideoFrameDecoder, Coil would not extract a frame from the video, and the
        // videoFrameMillis setting above would have no effect.
        builder.decoderFactory(VideoFrameDecoder.Factory())
    }
    val request = builder.build()
    // The whole tile is the click target, with a ripple. The tile's own ImageItem is passed back,
    // so callers can tell which item was tapped.
    Box(
        modifier = Modifier
            .height(125.dp)
            .padding(2.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                onClick = { onClick(imageItem) }
            )
    ) {
        // Crop fills the 125dp-tall tile and cuts off any overflow. The null description leaves
        // the thumbnail unlabelled for accessibility services.
        AsyncImage(
            model = request,
            contentDescription = null,
            imageLoader = rememberImageLoader(ThumbnailLoaderConfig),
            modifier = Modifier.fillMaxSize(),
            onSuccess = {},
            contentScale = ContentScale.Crop
        )
        // Check badge on selected items.
        if (imageItem.selected) {
            // This Box is drawn after the image, so the badge sits on top of it, pinned to the
            // top-end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(24.dp)
                    .background(LocalColors.current.selection, CircleShape)
            ) {
                Icon(
                    painter = painterResource(R.drawable.nm_outline_check_12),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = LocalColors.current.onSelection
                )
            }
        }
        // This is drawn last, so it covers the image and badge area at the bottom. showDuration is
        // a BoxScope extension and can only be called inside a Box like this one.
        if (isVideo) {
            showDuration(media.duration)
        }
    }
}

@Composable
fun showImageGrid(
    images: List<ImageItem>,
    onClick: (ImageItem) -> Unit,
    modifier: Modifier,
    content: @Composable (ImageItem) -> Unit = { imageItem -> showImageItem(imageItem, onClick) }
) {
    // Each of the three columns gets a third of the available width, while the tile height stays
    // fixed by showImageItem.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(1.dp)
    ) {
        // The default content calls showImageItem with onClick. A custom content lambda receives
        // no click handling unless it wires onClick itself.
        items(images) { imageItem -> content(imageItem) }
    }
}

@Composable
fun BoxScope.showDuration(duration: Long, modifier: Modifier = Modifier) {
    // The Int overload takes a percentage, so each corner radius is 12% of the pill's smaller
    // side.
    val shape = RoundedCornerShape(12)
    // Modifier order matters here. The first padding spaces the pill from the tile edges. The
    // border and background then paint the pill, and the last padding insets the icon and text
    // inside it.
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 4.dp, vertical = 5.dp)
            .border(1.dp, LocalColors.current.border, shape)
            .background(LocalColors.current.overlay, shape)
            .align(Alignment.BottomCenter)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // weight with fill = false lets the icon take at most its share of the row without being
        // stretched to fill it.
        Icon(
            painter = painterResource(2131231880),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .weight(1f, fill = false)
                .mirrorFor(LocalLayoutDirection.current)
                .align(Alignment.CenterVertically),
            tint = LocalColors.current.onOverlay
        )
        // The raw duration is formatted by formatDuration and set vertically centred beside the
        // icon.
        Text(
            text = formatDuration(duration),
            modifier = Modifier
                .padding(start = 4.dp, end = 2.dp)
                .align(Alignment.CenterVertically),
            color = LocalColors.current.onOverlay,
            style = LocalTypography.current.label
        )
    }
}
