/*
 * Shows a remote document in a WebView, choosing how by the MIME type found from the title's
 * extension. Images are wrapped in an HTML template, and office documents go through an external
 * viewer URL. Other known types load directly. Text types are downloaded by a loader, read from
 * the local file, and shown as HTML, escaped unless the type is text/html. The mimeType field
 * links onCreate to onLoadFinished and is saved and restored with the WebView state, so a
 * recreated activity keeps it.
 */
package com.solbetor.hcssmobile.utility

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.filemanager.DownloadFileTask
import databinding.DocumentViewerBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.injection2.NetworkUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.URI
import java.net.URL

class GenericWebDocumentViewer : BaseActivity(), LoaderManager.LoaderCallbacks<String?> {

    private var webView: WebView? = null
    private lateinit var binding: DocumentViewerBinding
    private var mimeType: String? = null

    /**
     * The WebView is created once and reused, but every call adds it to the container, so it must
     * first be detached from any earlier parent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        if (webView == null) {
            webView = WebView(this)
            webView!!.webViewClient = WebViewClient()
            webView!!.webChromeClient = WebChromeClient()
            val settings = webView!!.settings
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
        }
        (binding.container as FrameLayout).addView(webView)
    }

    /**
     * Clearing the container detaches the kept WebView; re-adding a view that still has a parent
     * would throw.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        (binding.container as FrameLayout).removeAllViews()
        super.onConfigurationChanged(newConfig)

        setContentView(binding.root)
        setupWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras, URL or title leave the activity without a layout.
        val extras = intent.extras ?: return

        var downloadUrlStr = extras.getString("extras_download_url")
        if (downloadUrlStr == null) {
            return
        } else {
            try {
                // Rebuilding through the multi-part URI constructor quotes illegal characters, so
                // a space in the path becomes %20; a malformed URL is recorded and aborts.
                var url = URL(downloadUrlStr)
                val uri = URI(
                    url.protocol,
                    url.userInfo,
                    url.host,
                    url.port,
                    url.path,
                    url.query,
                    url.ref
                )
                url = uri.toURL()
                downloadUrlStr = url.toString()
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                return
            }
        }

        val title = extras.getString("extras_title") ?: return

        binding = DocumentViewerBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar!!.setTitle(title)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }

        setupWebView()

        // On recreation the WebView content and mimeType come back through onRestoreInstanceState
        // instead.
        if (savedInstanceState == null) {
            mimeType = null

            val fileName = title
            // The title doubles as the file name, and its extension is lowercased before the
            // lookup.
            val fileExt = NetworkUtils.getExtension(fileName.toString()).lowercase()

            val mimeTypeMap = MimeTypeMap.getSingleton()
            val mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExt)

            // An unrecognised extension loads nothing and leaves mimeType null.
            if (mimeType != null) {
                if (mimeType.startsWith("image/")) {

                    // The URL fills the template's %s slot.
                    val html = String.format(imageHtmlTemplate, downloadUrlStr)

                    webView?.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                } else if (mimeType.startsWith("text/")) {

                    // The extras serve as loader args, so onCreateLoader reads the file path and
                    // URL from them.
                    LoaderManager.getInstance(this).initLoader(0, extras, this)
                } else if (mimeType.contains("msword") || mimeType.contains("officedocument")) {

                    val url = "https://docs.google.com/gview?embedded=true&url=$downloadUrlStr"
                    webView?.loadUrl(url)
                } else {

                    webView?.loadUrl(downloadUrlStr!!)
                }
            }

            // The local lookup result shadows the field, so it is copied here for onLoadFinished
            // and state saving.
            this.mimeType = mimeType
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        mimeType = savedInstanceState.getString("mimeType")
        webView?.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        webView?.saveState(outState)
        outState.putString("mimeType", mimeType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<String?> {
        val targetFileName = args!!.getString("extras_file_path")
        val urlStr = args.getString("extras_download_url")

        return DownloadFileTask(this, targetFileName, urlStr)
    }

    /**
     * The loader's result is treated as a local file path; only text types are rendered.
     */
    override fun onLoadFinished(loader: Loader<String?>, data: String?) {
        val mimeType = this.mimeType
        if (mimeType != null) {
            if (data != null && mimeType.startsWith("text/")) {
                var html: String? = ""
                try {
                    FileInputStream(File(data)).use { stream ->
                        BufferedReader(InputStreamReader(stream)).use { br ->
                            val sb = StringBuilder()
                            var line: String?
                            while ((br.readLine().also { line = it }) != null) {
                                // readLine strips line breaks, so the lines are joined without
                                // separators.
                                sb.append(line)
                            }
                            html = sb.toString()
                        }
                    }
                } catch (ex: Exception) {
                    // A read failure leaves html empty, so an empty page is shown.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }

                // Plain text is escaped so markup shows literally; for example, "a<b" becomes
                // "a&lt;b".
                if (mimeType != "text/html") {
                    html = TextUtils.htmlEncode(html.orEmpty())
                }

                webView?.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
            }
        }
    }

    override fun onLoaderReset(loader: Loader<String?>) {}

    /**
     * Centres the image and caps its width at the page width; %% yields a literal percent after
     * formatting.
     */
    private val imageHtmlTemplate: String =
        "<html>" +
                "<body style=\"text-align: center; background-color: white; vertical-align: center;\">" +
                "<img src = \"%s\" style=\"display: inline;height: auto;max-width: 100%%;\" />" +
                "</body>" +
                "</html>"
}
