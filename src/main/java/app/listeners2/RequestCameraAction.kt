package app.listeners2

import android.Manifest
import com.solbetor.hcssmobile.fragments.PhotosFragment

/**
 * Asks for the camera permission for a photo card's picture ([kind] 0, a PhotosFragment target);
 * once it is granted the fragment takes the picture.
 */
class RequestCameraAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as PhotosFragment).cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
