/*
 * Builds the Compose UI for an incident's notes, photos and file attachments. The three screen
 * composables read the incident state from IncidentDetailViewModel and pass it, with view-model
 * methods as callbacks, to stateless list composables. Each list keeps its own selection mode and
 * selected items in saveable state. A long press starts selecting, taps then toggle items, and the
 * delete button reports the selection, deletes each selected Uri and resets. The pickers start
 * system activities for documents, gallery images or the camera, await validateFile for every
 * returned Uri in a coroutine, and hand the results to the add callback or report an error.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solbetor.hcssmobile.R
import contract.OpenAttachmentsContract
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import app.model3.IncidentAttachment as Attachment
import app.ui3.showUriDialog as PhotoPreview
import theme.LocalAppColors

/**
 * Collects the view-model state in a lifecycle-aware way, so collection pauses while the screen is
 * below STARTED. Edits go to updateIncidentNote, and the field shows them only once that update
 * reaches state.notes.
 */
@Composable
fun NotesScreen(
    viewModel: IncidentDetailViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    NotesField(
        notes = state.notes,
        onNotesChanged = viewModel::updateIncidentNote
    )
}

/**
 * A controlled text field: the text shown is always the notes argument, so a caller that ignores
 * onNotesChanged leaves the field unchanged while the user types. The test tag lets UI tests find
 * the field, and minLines keeps at least five lines of height even when empty.
 */
@Composable
fun NotesField(
    notes: String,
    onNotesChanged: (String) -> Unit,
) {
    TextField(
        value = notes,
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .semantics { testTag = "incident_notes_field" },
        onValueChange = { onNotesChanged(it) },
        label = { Text(text = stringResource(id = R.string.incdt_notes_label)) },
        minLines = 5,
    )
}

/**
 * Resolved once from the platform extension map. getMimeTypeFromExtension returns null for an
 * extension the device does not know, so entries may be null. AttachmentPicker passes this list as
 * the type filter for OpenAttachmentsContract.
 */
val DOCUMENT_MIME_TYPES = with(MimeTypeMap.getSingleton()) {
    // Order is irrelevant to the picker, which only filters by these types.
    arrayListOf(
        getMimeTypeFromExtension("doc"),
        getMimeTypeFromExtension("docx"),
        getMimeTypeFromExtension("pdf"),
        getMimeTypeFromExtension("ppt"),
        getMimeTypeFromExtension("pptx"),
    )
}

// Serializes selected attachments (including their Uris) so the selection survives recreation
val gson: Gson = GsonBuilder()
    .registerTypeAdapter(Uri::class.java, UriAdapter)
    .create()

/**
 * Wires the view model into PhotoList: validation, file creation and deletion, and the add and
 * remove updates. Only the add-error reaction comes from the caller.
 */
@Composable
fun PhotosScreen(
    onAddPhotoError: () -> Unit,
    viewModel: IncidentDetailViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    PhotoList(
        photos = state.photos,
        createImageFile = viewModel::createImageFile,
        validateFile = viewModel::validateFile,
        deleteFile = viewModel::delete,
        onPhotosAdded = viewModel::addAttachedPhotos,
        onPhotosRemoved = viewModel::deletePhotos,
        onAddPhotoError = onAddPhotoError,
    )
}

/**
 * Stateless about the photos themselves, which always come from the caller. Only the preview
 * target, the selection mode and the selected items live here, so a change to the photos list does
 * not by itself clear the selection.
 */
@Composable
fun PhotoList(
    photos: List<Attachment>,
    createImageFile: () -> Deferred<Uri>,
    validateFile: (Uri) -> Deferred<Attachment.AttachmentUploadResult>,
    deleteFile: (Uri) -> Unit,
    onPhotosAdded: (List<Attachment.AttachmentUploadResult>) -> Unit,
    onPhotosRemoved: (List<Attachment>) -> Unit,
    onAddPhotoError: () -> Unit,
) {
    // A non-null value opens the preview dialog. Uri is Parcelable, so an open preview survives
    // configuration changes and process recreation.
    var previewUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    var isSelectionMode by rememberSaveable { mutableStateOf(false) }
    // The selection is saved as a JSON string through the shared gson instance, whose UriAdapter
    // handles the uri field. Restore parses an Attachment array and turns it back into a snapshot
    // list, so Compose sees later adds and removes. The membership checks below rely on Attachment
    // equality, so restored entries mark list items as selected only if equals compares field
    // values.
    val selectedPhotos = rememberSaveable(
        saver = Saver<SnapshotStateList<Attachment>, String>(
            save = { gson.toJson(it.toList()) },
            restore = { gson.fromJson(it, Array<Attachment>::class.java).toList().toMutableStateList() },
        ),
    ) { mutableStateListOf() }
    // Drawn outside the column so the dialog does not depend on the list layout. Dismissing it
    // clears the target.
    previewUri?.let { uri ->
        PhotoPreview(
            uri = uri,
            onDismiss = { previewUri = null },
        )
    }
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Delete order matters. onPhotosRemoved gets a copy made with toList, so clearing the
        // selection afterwards cannot empty the list it received. Each selected Uri is then passed
        // to deleteFile, the selection is cleared, and selection mode ends. This is the only place
        // selection mode is switched off, so the selection is empty whenever selection mode is
        // off.
        PhotoPicker(
            isSelectionMode = isSelectionMode,
            createImageFile = createImageFile,
            validateFile = validateFile,
            onPhotosAdded = onPhotosAdded,
            onDeleteClick = {
                onPhotosRemoved(selectedPhotos.toList())
                selectedPhotos.forEach { deleteFile(it.uri) }
                selectedPhotos.clear()
                isSelectionMode = false
            },
            onAddPhotoError = onAddPhotoError,
        )
        // With no photos, a centered info icon and message replace the list.
        if (photos.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Items are keyed by position. A long press is only offered outside selection
                // mode, when the selection is empty, so it never adds a duplicate entry.
                items(photos) { photo ->
                    SelectablePhotoItem(
                        photo = photo,
                        isSelectionMode = isSelectionMode,
                        isSelected = photo in selectedPhotos,
                        onClick = {
                            if (isSelectionMode) {
                                // remove returns false when the photo was not selected, so this
                                // single line toggles. A selected photo is removed and nothing
                                // else happens, while an unselected one fails the remove and is
                                // then added.
                                if (!selectedPhotos.remove(photo)) selectedPhotos.add(photo)
                            } else {
                                // Outside selection mode a tap opens the full preview instead.
                                previewUri = photo.uri
                            }
                        },
                        onLongClick = {
                            isSelectionMode = true
                            selectedPhotos.add(photo)
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                )
                Text(text = stringResource(id = R.string.incdt_attmt_no_photos))
            }
        }
    }
}

/**
 * Same wiring as PhotosScreen but for document attachments, with no image-file creation, because
 * documents only come from the file picker.
 */
@Composable
fun AttachmentsScreen(
    onAddAttachmentError: () -> Unit,
    viewModel: IncidentDetailViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    AttachmentList(
        attachments = state.attachments,
        validateFile = viewModel::validateFile,
        deleteFile = viewModel::delete,
        onAttachmentsAdded = viewModel::addAttachments,
        onRemoveAttachments = viewModel::deleteAttachments,
        onAddAttachmentError = onAddAttachmentError,
    )
}

/**
 * Mirrors PhotoList for documents. A tap outside selection mode opens the file in another app
 * instead of an in-app preview.
 */
@Composable
fun AttachmentList(
    attachments: List<Attachment>,
    validateFile: (Uri) -> Deferred<Attachment.AttachmentUploadResult>,
    deleteFile: (Uri) -> Unit,
    onAttachmentsAdded: (List<Attachment.AttachmentUploadResult>) -> Unit,
    onRemoveAttachments: (List<Attachment>) -> Unit,
    onAddAttachmentError: () -> Unit,
) {
    // Captured here because startActivity and the content resolver are used inside the click
    // lambda, where composition locals cannot be read.
    val context = LocalContext.current
    var isSelectionMode by rememberSaveable { mutableStateOf(false) }
    // Saved and restored the same way as the photo selection, so the same equality caveat applies
    // to the membership test below.
    val selectedAttachments = rememberSaveable(
        saver = Saver<SnapshotStateList<Attachment>, String>(
            save = { gson.toJson(it.toList()) },
            restore = { gson.fromJson(it, Array<Attachment>::class.java).toList().toMutableStateList() },
        ),
    ) { mutableStateListOf() }
    Column(modifier = Modifier) {
        // Same order as the photo delete: report a copied list, delete each Uri, then clear and
        // leave selection mode.
        AttachmentPicker(
            isSelectionMode = isSelectionMode,
            validateFile = validateFile,
            onAttachmentsAdded = onAttachmentsAdded,
            onDeleteClick = {
                onRemoveAttachments(selectedAttachments.toList())
                selectedAttachments.forEach { deleteFile(it.uri) }
                selectedAttachments.clear()
                isSelectionMode = false
            },
            onAddAttachmentError = onAddAttachmentError,
        )
        // With no attachments, a placeholder is shown instead of the list.
        if (attachments.isNotEmpty()) {
            LazyColumn {
                items(attachments) { attachment ->
                    SelectableAttachmentRow(
                        attachment = attachment,
                        isSelectionMode = isSelectionMode,
                        isSelected = attachment in selectedAttachments,
                        onClick = {
                            if (isSelectionMode) {
                                // Toggles the same way as for photos: a failed remove means the
                                // item was absent, so it is added.
                                if (!selectedAttachments.remove(attachment)) selectedAttachments.add(attachment)
                            } else {
                                // Opening a file depends on another installed app, so a missing
                                // handler is caught here and does not crash the screen.
                                try {
                                    // The MIME type comes from the content resolver for this Uri,
                                    // so the system can choose a matching viewer. The
                                    // read-permission flag lets that app open a content Uri it
                                    // could not otherwise access.
                                    context.startActivity(
                                        Intent(Intent.ACTION_VIEW)
                                            .setDataAndType(attachment.uri, context.contentResolver.getType(attachment.uri))
                                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    // No installed app can view this type, so the tap does nothing.
                                }
                            }
                        },
                        onLongClick = {
                            isSelectionMode = true
                            selectedAttachments.add(attachment)
                        },
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                )
                Text(text = stringResource(id = R.string.incdt_attmt_no_attachments))
            }
        }
    }
}

/**
 * Shows the file-picker button and, in selection mode, the delete button. Picked files are
 * validated in this composable's coroutine scope, so pending validation is cancelled if the picker
 * leaves composition.
 */
@Composable
private fun AttachmentPicker(
    isSelectionMode: Boolean,
    validateFile: (Uri) -> Deferred<Attachment.AttachmentUploadResult>,
    onAttachmentsAdded: (List<Attachment.AttachmentUploadResult>) -> Unit,
    onDeleteClick: () -> Unit,
    onAddAttachmentError: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The launcher is registered during composition, as activity-result APIs require, and its
    // callback runs once the picker returns.
    val selectFilesLauncher = rememberLauncherForActivityResult(
        contract = OpenAttachmentsContract(),
    ) { uris ->
        scope.launch {
            // Validation runs one file at a time, awaiting each in order. One failure abandons the
            // whole batch. For example, if the second of three files throws, onAttachmentsAdded is
            // never called and onAddAttachmentError runs once.
            try {
                onAttachmentsAdded(uris.map { validateFile(it).await() })
            } catch (e: Exception) {
                onAddAttachmentError()
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The filter list is turned into an array because the contract's input is an array of MIME
        // types.
        TextButton(
            onClick = { selectFilesLauncher.launch(DOCUMENT_MIME_TYPES.toTypedArray()) },
            modifier = Modifier.semantics { testTag = "add_attachment_button" },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
        ) {
            Text(text = stringResource(id = R.string.incdt_attmt_select_files_action))
        }
        // Delete is offered only while selecting, which keeps a delete from running with an empty
        // selection.
        if (isSelectionMode) {
            DeleteSelectedButton(onClick = onDeleteClick)
        }
    }
}

/**
 * Shared by both pickers. The destructive color comes from the app's own colors rather than the
 * Material scheme.
 */
@Composable
private fun DeleteSelectedButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.semantics { testTag = "delete_selected_button" },
        colors = ButtonDefaults.textButtonColors(contentColor = LocalAppColors.current.destructive),
    ) {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null,
        )
    }
}

/**
 * Selection mode uses a plain click, so long presses do nothing there. The checkbox has no change
 * handler, so a tap on it reaches the row's toggle and it only shows isSelected. Otherwise a
 * combined click gives tap-to-open and long-press-to-select.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SelectableAttachmentRow(
    attachment: Attachment,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    if (isSelectionMode) {
        ListItem(
            headlineContent = { Text(text = attachment.name) },
            modifier = Modifier.clickable { onClick() },
            leadingContent = { Checkbox(checked = isSelected, onCheckedChange = null) },
        )
    } else {
        ListItem(
            headlineContent = { Text(text = attachment.name) },
            modifier = Modifier.combinedClickable(
                onLongClick = { onLongClick() },
                onClick = { onClick() },
            ),
            leadingContent = {
                // The icon is chosen from the file extension
                val extension = attachment.name.split(".").last().lowercase()
                if (extension == "pdf") {
                    // The extension is the text after the last dot, lowercased. For example,
                    // "Report.PDF" gives "pdf" and a PDF icon, while a name with no dot such as
                    // "notes" is used whole and gets the generic icon.
                    Icon(
                        imageVector = Icons.Filled.PictureAsPdf,
                        contentDescription = null,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.Description,
                        contentDescription = null,
                    )
                }
            },
        )
    }
}

/**
 * Same two-mode click handling as the attachment rows. Both modes put the same test tag on the
 * photo name, so tests find the item whether or not selection is active.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SelectablePhotoItem(
    photo: Attachment,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    if (isSelectionMode) {
        // Box stacks its children at the top start, so the check icon is drawn over the image's
        // corner.
        Box(
            modifier = modifier
                .clickable { onClick() }
                .semantics { testTag = "incident_photo_${photo.name}" },
        ) {
            AsyncImage(
                model = photo.uri,
                contentDescription = null,
            )
            // Selected photos show a filled check on a circular background that keeps it visible
            // over the image.
            if (isSelected) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                )
            } else {
                // Unselected photos show an empty circle tinted with the surface color.
                Icon(
                    imageVector = Icons.Filled.RadioButtonUnchecked,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.surfaceVariant,
                )
            }
        }
    } else {
        AsyncImage(
            model = photo.uri,
            contentDescription = null,
            modifier = modifier
                .combinedClickable(
                    onLongClick = { onLongClick() },
                    onClick = { onClick() },
                )
                .semantics { testTag = "incident_photo_${photo.name}" },
        )
    }
}

/**
 * Offers camera capture and gallery picking, and both feed validated results to onPhotosAdded. The
 * camera path checks the CAMERA permission first. If it is missing, the permission is requested
 * and, once granted, the same steps run: create the image file, store its Uri, then launch the
 * camera.
 */
@Composable
private fun PhotoPicker(
    isSelectionMode: Boolean,
    createImageFile: () -> Deferred<Uri>,
    validateFile: (Uri) -> Deferred<Attachment.AttachmentUploadResult>,
    onPhotosAdded: (List<Attachment.AttachmentUploadResult>) -> Unit,
    onDeleteClick: () -> Unit,
    onAddPhotoError: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Uri handed to the camera, kept so the picture can be validated once it is taken
    var capturedPhotoUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // Limited to images by the request built in the gallery button. If the user cancels, uris is
    // empty and onPhotosAdded receives an empty list.
    val pickPhotosLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(),
    ) { uris ->
        scope.launch {
            try {
                onPhotosAdded(uris.map { validateFile(it).await() })
            } catch (e: Exception) {
                onAddPhotoError()
            }
        }
    }
    // The camera result only says whether a picture was saved, so the Uri stored before launch
    // identifies the file. If the user cancels, or no Uri was stored, nothing is added.
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
    ) { success ->
        val uri = capturedPhotoUri
        if (success && uri != null) {
            // A single captured photo is validated and added as a one-item list, and any failure
            // reports the photo error.
            scope.launch {
                try {
                    onPhotosAdded(listOf(validateFile(uri).await()))
                } catch (e: Exception) {
                    onAddPhotoError()
                }
            }
        }
    }
    // If permission is denied, nothing happens and no error is reported.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            scope.launch {
                // capturedPhotoUri must be set before the camera starts, because the result
                // callback reads it to find the captured file.
                val uri = createImageFile().await()
                capturedPhotoUri = uri
                takePictureLauncher.launch(uri)
            }
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Checks the permission first so the request dialog appears only when the permission
            // is missing.
            IconButton(
                onClick = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        scope.launch {
                            val uri = createImageFile().await()
                            capturedPhotoUri = uri
                            takePictureLauncher.launch(uri)
                        }
                    } else {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                },
                modifier = Modifier.semantics { testTag = "take_photo_attachment" },
                colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.primary),
            ) {
                Icon(
                    imageVector = Icons.Filled.PhotoCamera,
                    contentDescription = null,
                )
            }
            // Opens the system photo picker restricted to images, allowing several to be chosen at
            // once.
            IconButton(
                onClick = {
                    pickPhotosLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
                modifier = Modifier.semantics { testTag = "select_photo_attachment" },
                colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.primary),
            ) {
                Icon(
                    imageVector = Icons.Filled.PhotoLibrary,
                    contentDescription = null,
                )
            }
        }
        // As in AttachmentPicker, the delete button appears only during selection.
        if (isSelectionMode) {
            DeleteSelectedButton(onClick = onDeleteClick)
        }
    }
}
