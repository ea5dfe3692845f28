/*
 * Shows a fixed privacy policy web page in a WebView with a progress bar that follows page
 * loading. On a fresh start the bar is shown and the page is requested. When the activity is
 * re-created with a saved bundle, the WebView state is restored from that bundle and the bar
 * starts hidden. The chrome client is attached last and hides the bar once loading reports
 * completion.
 */
package com.solbetor.hcssmobile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.WebPageBinding

class PrivacyPolicyWebActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: WebPageBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        binding.webView.loadUrl("https://www.vendor.example/privacy-policy/")

        binding.webView.settings.setGeolocationEnabled(false)
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.setBuiltInZoomControls(false)

        // A non-null bundle means the activity is being re-created, so the WebView restores its
        // saved state instead of starting a fresh load.
        if (savedInstanceState != null) {
            binding.progressBar.setVisibility(View.GONE)
            binding.webView.restoreState(savedInstanceState)
        } else {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.webView.loadUrl("https://www.vendor.example/privacy-policy/")
        }

        binding.webView.setWebChromeClient(object : WebChromeClient() {
            // Progress runs from 0 to 100, and the bar is hidden only when it reaches exactly 100.
            override fun onProgressChanged(view: WebView, progress: Int) {
                binding.progressBar.setProgress(progress)
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE)
                }
            }
        })
    }
}
