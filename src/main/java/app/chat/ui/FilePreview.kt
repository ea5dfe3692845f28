/*
 * Draws a preview for an attached file. Items whose FileInfo type is "image" are loaded
 * asynchronously from their uri, or from their file when uri is null, then clipped to the theme's
 * image shape and cropped. Other files show the drawable that MimeIcons picks for their MIME type,
 * fitted and not clipped. FileItemPreview opens a restart group and registers
 * FilePreviewUpdateLambda, so it can recompose alone with the same arguments.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.chat.compose.attachments.ImageItem
import chat.theme.ChatLoadingScaffolds
import app.chat.theme.StreamShapes
import app.state2.FileInfo
import app.ui2.AsyncImagePainter
import app.ui2.MimeIcons

fun FileItemPreview(
    fileItem: ImageItem,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val groupComposer = composer.startRestartGroup(-1164046920)
    var dirty = changed
    // Bits 0xe describe fileItem and bits 0x70 describe modifier. When the caller left them unset,
    // the composer is asked: 4 or 32 mean changed, 2 or 16 mean unchanged.
    if ((changed and 0xe) == 0) {
        dirty = (if (groupComposer.changed(fileItem)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (groupComposer.changed(modifier)) 32 else 16
    }
    // For example, with changed 0 and both arguments unchanged, dirty is 2 or 16 = 18. Masking
    // with 0x5b keeps 18, so a skipping composer reuses the last output.
    if ((dirty and 0x5b) == 18 && groupComposer.skipping) {
        groupComposer.skipToGroupEnd()
    } else {
        val fileInfo: FileInfo = fileItem.fileInfo
        val isImage = fileInfo.type == "image"

        // Images are loaded from their source, other files show an icon for their MIME type.
        val painter: Painter
        if (isImage) {
            // Each branch has its own replaceable group key, so switching between image and
            // non-image keeps their remembered state apart.
            groupComposer.startReplaceableGroup(1414620281)
            val url = fileInfo.uri ?: fileInfo.file
            painter = AsyncImagePainter.load(url, null, groupComposer, 8, 510)
            groupComposer.endReplaceableGroup()
        } else {
            groupComposer.startReplaceableGroup(1414620401)
            painter = painterResource(MimeIcons.iconForMimeType(fileInfo.mimeType), groupComposer, 0)
            groupComposer.endReplaceableGroup()
        }

        // This group opens on both paths, so the group structure stays the same whether or not
        // LocalStreamShapes is read.
        groupComposer.startReplaceableGroup(1414620509)
        val shape: Shape? = if (isImage) {
            val streamShapes = groupComposer.consume(ChatLoadingScaffolds.LocalStreamShapes) as StreamShapes

            streamShapes.imageShape
        } else {
            null
        }
        groupComposer.endReplaceableGroup()

        val contentScale = if (isImage) ContentScale.Crop else ContentScale.Fit

        Image(
            painter,
            null,
            if (shape != null) modifier.clip(shape) else modifier,
            null,
            contentScale,
            0.0f,
            null,
            groupComposer,
            56,
            104
        )
    }
    // The restart lambda receives the original changed value, not dirty. When endRestartGroup
    // returns null, no lambda is registered.
    groupComposer.endRestartGroup()?.updateScope(FilePreviewUpdateLambda(fileItem, modifier, changed))
}
