/*
 * Presents three photo actions in a bottom-sheet row: take a picture, pick one from the gallery,
 * or remove the current one. The camera path checks the CAMERA permission and asks for it when it
 * is missing. Once granted, it awaits createImageFile in a coroutine and starts TakePicture with
 * the returned Uri. On a successful capture the result callback reports getCameraImageUri(), not
 * the Uri given to the launcher, so the caller must keep the two in step. The gallery path
 * forwards any non-null image Uri, and remove calls its callback directly.
 */
package app.chat5

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import theme.LocalAppTypography

@Composable
fun ChangePhotoBottomSheet(
    createImageFile: () -> Deferred<Uri?>,
    onPickPhoto: (Uri) -> Unit,
    onTakePhoto: (Uri) -> Unit,
    onRemovePhoto: () -> Unit,
    getCameraImageUri: () -> Uri,
) {
    // Runs the file-creation await outside composition; this scope is cancelled when the
    // composable leaves composition, which drops a camera start that is still pending.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val takePhotoLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
            // TakePicture returns only a success flag, not the image, so the saved Uri is fetched
            // through getCameraImageUri; false (cancelled or failed) reports nothing.
            if (it) {
                onTakePhoto(getCameraImageUri())
            }
        }
    // GetContent yields null when the user backs out, and then onPickPhoto is not called.
    val pickPhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            onPickPhoto(uri)
        }
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // If the permission is granted, start the camera activity, else do nothing.
        if (granted) {
            scope.launch {
                // Use the generated image uri to start the take picture activity.
                val imageUri = createImageFile().await()
                // A null Uri means no image file was made, so the camera is not started.
                if (imageUri != null) {
                    takePhotoLauncher.launch(imageUri)
                }
            }
        }
    }
    // Remembered per launcher so the click lambda keeps its identity across recompositions; the
    // MIME filter admits any image subtype.
    val galleryActionHandler = remember(pickPhotoLauncher) {
        {
            pickPhotoLauncher.launch("image/*")
        }
    }
    // Keyed on every value the lambda captures, so it is rebuilt when one of them changes instead
    // of keeping an old context, scope or launcher.
    val onClickLaunchCamera: () -> Unit = remember(
        context,
        scope,
        createImageFile,
        permissionLauncher,
        takePhotoLauncher,
    ) {
        {
            // Take the picture right away when the camera permission is already granted, else ask for it first.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Same create-then-launch sequence as the permission callback, for the case where
                // permission is already held.
                scope.launch {
                    val imageUri = createImageFile().await()
                    if (imageUri != null) {
                        takePhotoLauncher.launch(imageUri)
                    }
                }
            } else {
                // The answer arrives in permissionLauncher's callback, which continues the camera
                // flow only if the permission was granted.
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 50.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // IntrinsicSize.Min height together with fillMaxHeight in each column makes all three
        // action columns as tall as the tallest one, so their labels line up.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                IconButton(onClick = {
                    onClickLaunchCamera()
                }) {
                    Icon(
                        imageVector = ChatIcons.photoCameraIcon,
                        contentDescription = null,
                    )
                }

                Text(
                    text = stringResource(id = R.string.stream_compose_camera_title),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = LocalAppTypography.current.body,
                )
            }

            Column(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                IconButton(onClick = {
                    galleryActionHandler()
                }) {
                    Icon(
                        imageVector = ChatIcons.photoLibraryIcon,
                        contentDescription = null,
                    )
                }

                Text(
                    text = stringResource(id = R.string.stream_compose_channel_photos_gallery_title),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = LocalAppTypography.current.body,
                )
            }

            Column(
                modifier = Modifier.fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Passed straight through, because removing needs no launcher or permission.
                IconButton(
                    onClick = onRemovePhoto,
                ) {
                    Icon(
                        imageVector = ChatIcons.doNotDisturbIcon,
                        contentDescription = null,
                    )
                }
                Text(
                    text = stringResource(id = R.string.stream_compose_channel_info_remove_group_image),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = LocalAppTypography.current.body,
                )
            }
        }
    }
}
