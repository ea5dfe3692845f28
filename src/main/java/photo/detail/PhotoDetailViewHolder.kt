/*
 * Binds one photo's detail page: the image, a date button, a notes field and a finger-paint
 * toolbar inside a bottom sheet. The constructor injects dependencies, wires the listeners and
 * loads the note list synchronously. bindPhoto then points the holder at a Photo, and
 * updateDateText, saveNote and the text watcher read or change that selectedPhoto. Note edits
 * refresh lastEditTimeStamp, which feeds Glide's signature on the next bind. The companion
 * functions write a JPEG, and map a finger-paint path from view coordinates onto a possibly
 * rotated bitmap before drawing it.
 */
package photo.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import dao.DiaryDao
import app.dao.SyncDao
import app.data.AccountStoreProvider
import injection.DependencyInjector
import androidx.core.graphics.drawable.DrawableCompat
import app.filemanager.ImageFiles
import app.filemanager.LongCacheKey
import app.handlers.PhotoSnapshotHandler
import app.history.calendar.HistoryControlClickListener
import Ag.ViewClickListener
import app.listeners3.ActionClickListener2
import app.listeners3.ButtonClickListener
import app.listeners3.MultiClickListener2
import app.listeners3.TimeCardClickHandler
import app.model3.NoteIndexPhrases
import app.model3.Photo
import app.injection2.NetworkUtils
import time.Clock
import app.ui.actions2.ClickHandler
import app.ui.binding.ComposeScrollBinding
import app.ui.graphics.PathHolder
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.views.FingerPaintView
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate

class PhotoDetailViewHolder constructor(
    val context: Context,
    val fragmentManager: FragmentManager,
    val adapter: PhotoAdapter,
    binding: ComposeScrollBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val photoImage: AppCompatImageView = binding.firstIcon

    @JvmField
    val paintView: FingerPaintView = binding.paintView

    private val toolsLayout: LinearLayout = binding.helper.root

    private val dateButton: Button = binding.firstButton

    val dateLabel: TextView = binding.textView

    private val notesEditText: EditText = binding.editText

    val bottomSheet: NestedScrollView = binding.scrollView

    private val expandArrow: AppCompatImageView = binding.secondIcon

    private val rotateButton: AppCompatImageButton = binding.helper.prevButton

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var clock: Clock

    @Inject
    lateinit var preferencesManager: AccountStoreProvider

    @Inject
    lateinit var photoDao: SyncDao

    @Inject
    lateinit var diaryDao: DiaryDao

    val composeView = binding.composeView
    /**
     * Null until bindPhoto runs; the text watcher returns early while it is null, but
     * updateDateText dereferences it with !!.
     */
    @JvmField
    var selectedPhoto: Photo? = null
    var isDirty = false

    var notes: List<NoteIndexPhrases> = listOf()
    /**
     * Filled and drained by NoteSelectionHandler; adding a note already in the set leaves it
     * unchanged.
     */
    val selectedNotes: HashSet<NoteIndexPhrases> = HashSet()
    private var isFeatureEnabled: Boolean = false

    init {
        // Injection must run first, because the next line and the notes fetch read lateinit fields
        // that would otherwise throw UninitializedPropertyAccessException.
        DependencyInjector.get(context).inject(this)
        isFeatureEnabled = preferencesManager.getHeavyJobStore().isHeavyJobOne()
        BottomSheetBehavior.from(bottomSheet).let { it ->
            val b = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(v: View, p0: Int) {

                }

                override fun onSlide(p0: View, slideOffset: Float) {
                    // slideOffset goes from 0 when collapsed to 1 when expanded, so the arrow
                    // turns from 0 to 180 degrees, and halfway (0.5) gives 90.
                    expandArrow.rotation = slideOffset * 180
                }
            }
            it.addBottomSheetCallback(b)
        }
        binding.layout.setOnClickListener(ViewClickListener(this@PhotoDetailViewHolder, 4))

        /*Date selector button*/
        dateButton.setOnClickListener(
            ClickHandler(
                this@PhotoDetailViewHolder, 6
            )
        )

        binding.helper.seekBar.let { seekBar ->
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                }

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, p2: Boolean) {
                    // Progress maps straight to mLineSize, so progress 12 sets it to 12f.
                    paintView.mLineSize = progress.toFloat()
                }
            })
            val colorPrimary = ContextCompat.getColor(context, R.color.color_primary)
            // SRC_IN keeps each drawable's shape but fills it with the primary color; one filter
            // tints both track and thumb.
            val filter = PorterDuffColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN)
            seekBar.progressDrawable.setColorFilter(filter)
            seekBar.thumb.setColorFilter(filter)
        }

        rotateButton.setOnClickListener(HistoryControlClickListener(this@PhotoDetailViewHolder, 3))

        binding.helper.nextButton.setOnClickListener (ButtonClickListener(this@PhotoDetailViewHolder, 4)
        )

        binding.helper.repeatButton.setOnClickListener(
            TimeCardClickHandler(
                this@PhotoDetailViewHolder,
                4
            )
        )
        binding.helper.playButton.setOnClickListener (MultiClickListener2(this@PhotoDetailViewHolder, 5)
        )

        notesEditText.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Nothing to save when an empty field meets an empty note
                if (selectedPhoto == null) return
                // notes?.isEmpty() != false holds for null or empty notes, so an empty field never
                // writes an empty string over a null note.
                if (p0.toString().isEmpty() && (selectedPhoto!!.notes?.isEmpty() != false)) return
                // If setting the text fires this watcher again, the text now equals notes, so no
                // second save happens.
                if (p0.toString() != selectedPhoto!!.notes) {
                    saveNote(p0.toString())
                }
            }
        })

        binding.secondButton.let {
            // isFeatureEnabled is read once at construction, so a later settings change does not
            // relabel an existing holder.
            val text = context.getString(if (isFeatureEnabled){
                R.string.new_note
            } else {
                R.string.note
            })
            it.text = text
            it.setOnClickListener (
                ActionClickListener2(this@PhotoDetailViewHolder, 5)
            )
        }
        // runBlocking blocks whichever thread constructs the holder until fetchWithRelations
        // returns; the list is fetched only here, not on each bind.
        notes = runBlocking {
            diaryDao.fetchWithRelations(preferencesManager.getConfigStore().getCurrentBusinessUnitFor(context))
        }

    }

    fun bindPhoto(photoToBind: Photo) {
        // Each bind collapses the sheet, so a recycled holder never keeps the previous photo's
        // sheet expanded.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
        ContextCompat.getDrawable(context, R.drawable.ic_rotate_black)?.let {
            DrawableCompat.setTint(it, paintView.mColor)
            rotateButton.setImageDrawable(it)
        }
        // This must be set before updateDateText, which reads selectedPhoto with !!.
        selectedPhoto = photoToBind
        updateDateText()
        // Loading the snapshot needs both a database id and a LifecycleOwner context to observe
        // with; an unsaved photo or a plain context shows the unknown label instead.
        if (photoToBind.id != null && context is LifecycleOwner) {
            photoDao.loadSnapshot(photoToBind.id!!).observe((context as LifecycleOwner), Observer(PhotoSnapshotHandler(this, 2)))
        } else {
            dateLabel.setText(
                context.getString(
                    R.string.s_parens_format,
                    context.getString(R.string.unknown)
                )
            )
        }
        NetworkUtils.setTextSafely(notesEditText, photoToBind.notes, false)
        // The annotated image wins; contentUri is used only when contentUriAnnotations is null.
        val imageUri = Uri.parse(photoToBind.contentUriAnnotations ?: photoToBind.contentUri)

        // lastEditTimeStamp goes into the Glide signature, which is part of the cache key, so each
        // edit that bumps it forces a fresh load.
        Glide.with(context).load(imageUri)
            .centerInside()
            .signature(LongCacheKey(photoToBind.lastEditTimeStamp))
            .into(photoImage)
    }

    fun updateDateText() {
        // Expects an ISO yyyy-MM-dd string, as PhotoDateUpdater stores it, and shows it as
        // MM/dd/yyyy; an unparseable date throws.
        val formatted = LocalDate.parse(selectedPhoto!!.date).toString("MM/dd/yyyy")
        val string = context.resources.getString(R.string.date_format, formatted)
        dateButton.text = string
    }

    /**
     * Copies the pixels into a memory-mapped temp file so the source can be recycled before the
     * copy is allocated. The source must not be used afterwards. The result has the same width,
     * height and config.
     */
    fun copyBitmapThroughBuffer(sourceBitmap: Bitmap): Bitmap {
        // If the external Pictures directory is unavailable (null), File.createTempFile falls back
        // to the default temp directory.
        val tempFile = File.createTempFile(clock.now().toString(), ".tmp", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        val raf = RandomAccessFile(tempFile, "rw")

        val w = sourceBitmap.width
        val h = sourceBitmap.height
        val c = sourceBitmap.config
        val channel = raf.channel
        // The mapping spans rowBytes times height bytes, e.g. 16000 × 3000 = 48,000,000 for a
        // 4000-wide ARGB_8888 image; the Long multiply keeps large images from overflowing Int.
        val buf = channel.map(FileChannel.MapMode.READ_WRITE, 0, sourceBitmap.rowBytes * h.toLong())
        sourceBitmap.copyPixelsToBuffer(buf)

        // Clear sourceBitmap to free memory
        sourceBitmap.recycle()

        // Recreate the bitmap from the buffered pixels
        val outputBitmap = Bitmap.createBitmap(w, h, c)
        // copyPixelsToBuffer left the position at the end; without this rewind,
        // copyPixelsFromBuffer would find too few bytes and throw.
        buf.position(0)
        outputBitmap.copyPixelsFromBuffer(buf)

        // Close and delete the temp file
        channel.close()
        raf.close()
        tempFile.delete()
        return outputBitmap
    }

    /**
     * Writes only when the text differs from the stored note. It refreshes lastEditTimeStamp,
     * hands the photo to photoDao.deleteRecord and puts the stored note back into the field.
     * Nothing happens while no photo is bound.
     */
    fun saveNote(notes: String) {
        selectedPhoto?.let {
            if (!(notes == it.notes)) {
                it.notes = notes
                it.lastEditTimeStamp = clock.now()
                photoDao.deleteRecord(it)
                NetworkUtils.setTextSafely(notesEditText, selectedPhoto!!.notes, false)
            }
        }
    }

    companion object {

        @JvmStatic
        fun saveBitmapJpeg(context: Context, sourceFile: File, destinationFile: File, bitmap: Bitmap) {
            context.openFileOutput(destinationFile.name, Context.MODE_PRIVATE).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                bitmap.recycle()
            }
            ImageFiles.copyExifOrientation(sourceFile, destinationFile)
        }

        /**
         * Scale and draw fingerpaint on the bitmap, accounting for possible rotation.
         */
        @JvmStatic
        fun drawPathOnBitmap(canvas: Canvas, bitmap: Bitmap, paintModel: PathHolder, rotation: Int) {
            // Width and height swap for 90 and 270 degree rotations
            var viewWidth = (if ((rotation == 90 || rotation == 270)) paintModel.height else paintModel.width).toFloat()
            var viewHeight = (if ((rotation == 90 || rotation == 270)) paintModel.width else paintModel.height).toFloat()
            // translate paint path according to rotation
            if (rotation != 0) {
                Matrix().let {
                    // postRotate turns (x, y) about the origin, and the offsets bring the path
                    // back to positive coordinates. 90 gives (height - y, x), 180 gives (width -
                    // x, height - y) and 270 gives (y, width - x); any other nonzero angle is
                    // rotated but not shifted.
                    it.postRotate(rotation.toFloat(), 0f, 0f)
                    paintModel.path.transform(it)
                    when (rotation) {
                        90 -> paintModel.path.offset(paintModel.height.toFloat(), 0f)
                        180 -> paintModel.path.offset(paintModel.width.toFloat(), paintModel.height.toFloat())
                        270 -> paintModel.path.offset(0f, paintModel.width.toFloat())
                    }
                }
            }

            // Undo centerInside
            val bitmapAspect = bitmap.width.toFloat() / bitmap.height
            val viewAspect = viewWidth / viewHeight
            // At most one factor exceeds 1. scaleY does when the bitmap is relatively narrower
            // than the view, and scaleX when it is wider. Equal aspects leave both at 1, with no
            // offset.
            val scaleY = if (bitmapAspect < viewAspect) (viewAspect / bitmapAspect) else 1f
            val scaleX = if (bitmapAspect > viewAspect) (viewAspect / bitmapAspect) else 1f
            val inScreenOffsetX = -((1f - scaleY) / 2f) * viewWidth
            val inScreenOffsetY = -((1f - scaleX) / 2f) * viewHeight
            paintModel.path.offset(inScreenOffsetX, inScreenOffsetY)
            Matrix().apply {
                setScale(bitmap.width / viewWidth / scaleY, bitmap.height / viewHeight / scaleX)
                paintModel.path.transform(this)
            }
            //adjust brushsize for scaling
            val strokeAdjust = ((bitmap.width + bitmap.height).toFloat() / (viewWidth + viewHeight).toFloat())
            // The path and paint are changed in place, so a second call with the same PathHolder
            // transforms the path and widens the stroke again.
            paintModel.paint.strokeWidth *= strokeAdjust
            canvas.drawPath(paintModel.path, paintModel.paint)
        }

    }
}
