/*
 * Pages full-size photos, one PhotoDetailViewHolder per photo. Each new row inflates photo_detail
 * and looks up every required child view. Views from the tool strip go into a
 * LinearSeekBarBinding, and that binding plus the remaining views go into a ComposeScrollBinding.
 * A missing child stops creation with an exception. Item ids come from photo ids with stable ids
 * switched on. items must be non-null before any bind.
 */
package photo.detail

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.model3.Photo
import androidx.viewbinding.ViewBindings
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.views.FingerPaintView
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import app.ui.binding.LinearSeekBarBinding
import app.ui.binding.ComposeScrollBinding

/**
 * Pages full photos; each row is a PhotoDetailViewHolder over a ComposeScrollBinding built by hand in
 * onCreateViewHolder.
 */
class PhotoAdapter(val context: Context, val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * A null list gives zero items, but getItemId and onBindViewHolder use !! and throw if it is
   * null when they run.
   */
  var items: List<Photo>? = null

  /**
   * Created once from the adapter's context and reused for every row.
   */
  val layoutInflater: LayoutInflater = LayoutInflater.from(context)

  var datePickerDialog: DatePickerDialog? = null
  var colorPickerDialog: ColorPickerDialog? = null

  init {
    // Lets RecyclerView keep each view tied to its photo across data changes. This depends on
    // getItemId returning distinct values.
    setHasStableIds(true)
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // the binding is built by hand; a missing view fails with its resource name
    fun missing(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    // Inflated with the parent for layout params but not attached, since RecyclerView attaches the
    // row itself.
    val view = layoutInflater.inflate(R.layout.photo_detail, parent, false)
    val composeView = ViewBindings.findChildViewById(view, R.id.photo_detail_compose) as ComposeView?
        ?: missing(view, 2131429758)
    val scrollView = ViewBindings.findChildViewById(view, R.id.photo_detail_sheet) as NestedScrollView?
        ?: missing(view, 2131429760)
    // The tool strip is found first because the rotate, undo, stroke, colour and clear controls
    // are searched inside it, not in the root.
    val seekBarView = ViewBindings.findChildViewById<View>(view, R.id.photo_detail_tools)
        ?: missing(view, 2131429764)
    val firstButton = ViewBindings.findChildViewById(seekBarView, R.id.photo_detail_rotate) as AppCompatImageButton?
        ?: missing(seekBarView, 2131429763)
    // The tool strip's root must be a LinearLayout, or this cast throws ClassCastException.
    val seekBarLayout = seekBarView as LinearLayout
    val secondButton = ViewBindings.findChildViewById(seekBarView, R.id.photo_detail_undo) as AppCompatImageButton?
        ?: missing(seekBarView, 2131429768)
    val seekBar = ViewBindings.findChildViewById(seekBarView, R.id.photo_detail_stroke) as SeekBar?
        ?: missing(seekBarView, 2131429773)
    val thirdButton = ViewBindings.findChildViewById(seekBarView, R.id.photo_detail_color) as AppCompatImageButton?
        ?: missing(seekBarView, 2131429786)
    val fourthButton = ViewBindings.findChildViewById(seekBarView, R.id.photo_detail_clear) as AppCompatImageButton?
        ?: missing(seekBarView, 2131429794)
    // The argument order must match LinearSeekBarBinding's constructor, and the four buttons share
    // a type, so a swap would still compile.
    val seekBarBinding = LinearSeekBarBinding(seekBarLayout, firstButton, secondButton, seekBar, thirdButton, fourthButton)
    val firstActionButton = ViewBindings.findChildViewById(view, R.id.photo_detail_date_button) as Button?
        ?: missing(view, 2131429766)
    val firstImageView = ViewBindings.findChildViewById(view, R.id.photo_detail_image) as AppCompatImageView?
        ?: missing(view, 2131429767)
    val secondImageView = ViewBindings.findChildViewById(view, R.id.photo_detail_expand) as AppCompatImageView?
        ?: missing(view, 2131429769)
    val imageContainer = ViewBindings.findChildViewById(view, R.id.photo_detail_image_frame) as RelativeLayout?
        ?: missing(view, 2131429770)
    // The hint label is only checked for presence and is not kept in the binding, as with the
    // notes frame below.
    ViewBindings.findChildViewById(view, R.id.photo_detail_date_label_hint) as TextView? ?: missing(view, R.id.photo_detail_date_label_hint)
    val paintView = ViewBindings.findChildViewById(view, R.id.photo_detail_paint) as FingerPaintView?
        ?: missing(view, 2131429772)
    val editText = ViewBindings.findChildViewById(view, R.id.photo_detail_notes) as EditText?
        ?: missing(view, 2131429779)
    val secondActionButton = ViewBindings.findChildViewById(view, R.id.photo_detail_note_index_button) as Button?
        ?: missing(view, 2131429780)
    ViewBindings.findChildViewById(view, R.id.photo_detail_notes_frame) as RelativeLayout? ?: missing(view, R.id.photo_detail_notes_frame)
    val textView = ViewBindings.findChildViewById(view, R.id.photo_detail_date) as TextView?
        ?: missing(view, 2131429792)
    // The inflated root must be a CoordinatorLayout, or this cast throws.
    val binding = ComposeScrollBinding(
        view as CoordinatorLayout, composeView, scrollView, seekBarBinding,
        firstActionButton, firstImageView, secondImageView, imageContainer, paintView,
        editText, secondActionButton, textView
    )
    // The holder gets this adapter along with the fragment manager.
    return PhotoDetailViewHolder(context, fragmentManager, this, binding)
  }

  override fun getItemCount(): Int = items?.size ?: 0

  /**
   * A photo with a null id gets -1, so several such photos would share one stable id.
   */
  override fun getItemId(position: Int): Long = items!![position].id ?: -1

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as PhotoDetailViewHolder).bindPhoto(items!![position])
  }

}
