/*
 * onCreate sets the layout and title, then starts loader 0 with the intent extras. The loader
 * downloads to "extra_file_path" and hands the local path, or null on failure, to onLoadFinished.
 * onLoadFinished renders each page into a screen-wide bitmap in its own ImageView stacked in
 * pages. When there is no file or rendering fails, it shows the failure text and the retry button
 * instead.
 */
package com.solbetor.hcssmobile.utility

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.filemanager.DownloadFileTask
import app.inspections.ui.DetailClickHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.R
import databinding.WebPdfViewerBinding
import java.io.File

/**
 * Downloads the PDF at "extra_download_url" with the app's DownloadFileTask and shows its pages, titled
 * "extra_title". When the download fails, the retry button starts it again.
 */
class GenericWebPdfViewer : BaseActivity(), LoaderManager.LoaderCallbacks<String?> {

    enum class MeetingType {
        ATTACHMENT
    }

    lateinit var binding: WebPdfViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras ?: return

        binding = WebPdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar!!.setTitle(extras.getString("extra_title"))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }

        binding.retryButton.setOnClickListener(DetailClickHandler(this, 1))
        binding.messageText.setText(R.string.pdf_viewer_downloading)
        // LoaderManager keeps loader 0 across configuration changes and delivers its last result
        // to the new activity, so a rotation does not download again.
        LoaderManager.getInstance(this).initLoader(0, extras, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<String?> {
        // args are the extras passed to initLoader, so both keys come from the starting intent.
        return DownloadFileTask(this, args!!.getString("extra_file_path"), args.getString("extra_download_url"))
    }

    override fun onLoadFinished(loader: Loader<String?>, data: String?) {
        // Pages from an earlier result are removed first, so a second delivery does not stack a
        // second copy of the document.
        binding.pages.removeAllViews()
        if (data == null) {
            binding.messageText.setText(R.string.pdf_viewer_download_failed)
            binding.retryButton.visibility = View.VISIBLE
            return
        }
        try {
            // The nested use blocks close the renderer before its file descriptor.
            ParcelFileDescriptor.open(File(data), ParcelFileDescriptor.MODE_READ_ONLY).use { fd -> PdfRenderer(fd).use { renderer ->
                val width = resources.displayMetrics.widthPixels
                for (index in 0 until renderer.pageCount) {
                    // Each page is closed by use before the next one opens, since PdfRenderer
                    // allows only one open page at a time.
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // A new bitmap is transparent, so filling it white first makes areas the
                        // page does not paint appear white.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        val image = ImageView(this)
                        image.adjustViewBounds = true
                        image.setImageBitmap(bitmap)
                        binding.pages.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    }
                }
            } }
            // The downloading message stays visible until every page has rendered.
            binding.messageText.visibility = View.GONE
        } catch (ex: Exception) {
            // An unreadable or corrupt file ends up here. The exception is reported to Crashlytics
            // and the screen shows the same failure state as a failed download.
            FirebaseCrashlytics.getInstance().recordException(ex)
            binding.messageText.setText(R.string.pdf_viewer_download_failed)
            binding.retryButton.visibility = View.VISIBLE
        }
    }

    /**
     * Nothing from the loader is kept, so there is nothing to release.
     */
    override fun onLoaderReset(loader: Loader<String?>) {}
}
