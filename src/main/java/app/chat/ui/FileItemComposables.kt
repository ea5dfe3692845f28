/*
 * Renders a file list for attachments. renderFileList draws a header whose add button launches a
 * file picker and hands the picked result to the attachment policy. Below the header it lazily
 * lists each FileItem through itemContent, which defaults to renderFileItem. Each row shows a
 * display-only checkbox for isSelected, a preview, the title and the formatted size. Tapping a row
 * forwards the item to the action handler, so the selection changes only when the caller supplies
 * a new FileItem.
 */
package app.chat.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.actions.FileActionHandler
import app.chat.contracts.PickFilesContract
import app.chat.files.FileItem
import app.chat.util.formatFileSize
import chat.compose.attachments.AttachmentPolicy
import chat.theme.LocalStreamColors
import chat.theme.LocalThemeTypography
import com.solbetor.hcssmobile.R

@Composable
fun renderFileItem(
    fileItem: FileItem,
    onAction: FileActionHandler,
) {
    // clickable comes before padding, so the ripple and the touch area also cover the padded edges
    // of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
            ) {
                // The row never flips isSelected itself, and the handler decides what a tap means.
                onAction.onFileClick(fileItem)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // With onCheckedChange null and enabled false, the checkbox takes no input, and taps
            // on it reach the row's clickable.
            Checkbox(
                checked = fileItem.isSelected,
                onCheckedChange = null,
                enabled = false,
                colors = CheckboxDefaults.colors(
                    checkedColor = LocalStreamColors.current.primaryAccent,
                    uncheckedColor = LocalStreamColors.current.disabled,
                    checkmarkColor = Color.White,
                    disabledColor = LocalStreamColors.current.disabled,
                    disabledIndeterminateColor = LocalStreamColors.current.disabled,
                ),
            )
        }

        FileItemPreview(fileItem, Modifier.padding(start = 16.dp).size(40.dp))

        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            val attachment = fileItem.attachment
            // A null title is shown as an empty string, so the row keeps its title line above the
            // size.
            Text(
                text = attachment.title ?: "",
                color = LocalStreamColors.current.textHighEmphasis,
                style = LocalThemeTypography.current.bodyBold,
            )

            // The attachment's raw fileSize is turned into display text by formatFileSize.
            Text(
                text = formatFileSize(attachment.fileSize),
                color = LocalStreamColors.current.textLowEmphasis,
                style = LocalThemeTypography.current.footnote,
            )
        }
    }
}

@Composable
fun renderFileList(
    files: List<FileItem>,
    onAction: FileActionHandler,
    attachmentPolicy: AttachmentPolicy,
    modifier: Modifier = Modifier,
    itemContent: @Composable (FileItem) -> Unit = { renderFileItem(it, onAction) },
) {
    // The launcher is registered during composition and remembered, so it exists before the button
    // can call launch. Its result goes straight to the policy.
    val filePicker = rememberLauncherForActivityResult(PickFilesContract()) {
        attachmentPolicy.onFilesPicked(it)
    }
    Column {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.files),
                modifier = Modifier.padding(16.dp),
                color = LocalStreamColors.current.textHighEmphasis,
                style = LocalThemeTypography.current.bodyBold,
            )
            // This is the only weighted child, so it takes the leftover width and pushes the add
            // button to the end of the row.
            Spacer(modifier = Modifier.weight(6f))
            // The picker contract takes Unit as its input, so launch needs no arguments.
            IconButton(
                onClick = {
                    filePicker.launch(Unit)
                },
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
        // The caller's modifier styles only the list, not the header row.
        LazyColumn(modifier = modifier) {
            // No key is given, so items are tracked by position, and inserting or removing entries
            // shifts the state of later rows.
            items(files) { file -> itemContent(file) }
        }
    }
}
