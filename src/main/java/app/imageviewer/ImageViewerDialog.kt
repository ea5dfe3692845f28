/*
 * Shows a full-screen, zoomable image pager inside an AlertDialog. The pager view is set up first
 * and then becomes the dialog's content. The dialog's key listener and show listener drive the
 * pager. When the pager dismisses itself, its onDismiss callback closes the dialog. On show, the
 * start image loads into a transition view, swipe-to-dismiss is attached, and the opening is
 * either animated or the pager appears at once.
 */
package app.imageviewer

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.imageviewer2.SwipeMoveHandler
import app.imageviewer2.TransitionEndAction
import app.imageviewer2.TransitionStartAction
import app.imageviewer2.ViewAlphaAction
import app.imageviewer2.ViewStateProvider
import swipe.SwipeDismissListener
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

internal class ImageViewerDialog<T>(context: Context, options: ViewerOptions) {
   /**
    * Read only by the show listener to choose between the animated opening and the immediate final
    * state.
    */
   private var animateTransition = true

   private val imageViewer = ImageViewerView<T>(context).apply {
      zoomingAllowed = true
      swipeToDismissAllowed = true
      containerPadding = options.containerPadding
      imagesMargin = 0
      overlayView = null
      setBackgroundColor(Color.BLACK)
      setImages(options.images, options.startPosition, options.imageLoader)
      onPageChange = { currPos ->}
      // The lambda reads dialog only when it runs, after construction, so the property declared
      // below is initialized by then.
      onDismiss = { dialog.dismiss() }
   }

   private val dialog = AlertDialog.Builder(context, R.style.ImageViewerDialogTheme).apply{
      setView(imageViewer)
      setOnKeyListener { _, keyCode, event ->
         if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            // While zoomed, back animates the current page back to minimum scale instead of
            // closing. If no holder matches the current position, nothing changes but the event is
            // still consumed.
            if (imageViewer.isZoomed) {
               imageViewer.imageAdapter?.let { adapter ->
                  val currPos = imageViewer.currentPosition
                  val holder = adapter.holders.find { it.position == currPos }
                  holder?.photoView?.apply { setScale(minimumScale, true) }
               }
            } else {
               imageViewer.dismiss()
            }
            return@setOnKeyListener true
         }
         return@setOnKeyListener false
      }
   }.create()
      .apply {
         setOnShowListener {
            // The transition image is shown and the pager overlay hidden until the opening
            // finishes.
            imageViewer.internalImageContainer.visibility = View.VISIBLE
            imageViewer.overlayContainer.visibility = View.GONE
            // The start image comes from imageUrls at the current position, so that position must
            // be a valid index.
            imageViewer.imageLoader?.loadImage(imageViewer.internalImage, imageViewer.imageUrls[imageViewer.position])
            imageViewer.transitionImageAnimator = TransitionImageAnimator()
            imageViewer.swipeListener = SwipeDismissListener(
               container = imageViewer.container,
               viewAlphaAction = ViewAlphaAction(imageViewer, 0),
               swipeMoveHandler = SwipeMoveHandler(2, imageViewer),
               dismissAction = ViewStateProvider(imageViewer, 0)
            )
            imageViewer.touchView.setOnTouchListener(imageViewer.swipeListener)
            if (animateTransition) {
               imageViewer.transitionImageAnimator.animate(
                  imageViewer.containerPadding,
                  TransitionStartAction(imageViewer, 0),
                  TransitionEndAction(imageViewer, 0)
               )
            } else {
               // Without animation, the end state is set directly: opaque background, transition
               // image hidden, pager overlay shown.
               imageViewer.backgroundView.alpha = 1.0f
               imageViewer.internalImageContainer.visibility = View.GONE
               imageViewer.overlayContainer.visibility = View.VISIBLE
            }
         }
         setOnDismissListener {

         }
      }
}
