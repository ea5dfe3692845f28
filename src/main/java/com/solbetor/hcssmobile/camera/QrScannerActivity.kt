/*
 * Shows a live camera preview and runs QR-code recognition on its frames. A barcode scanner
 * limited to QR codes is built when the activity is constructed and handed to an analyzer that
 * feeds each camera frame to it. Results go to a ScanResultConsumer on the main thread. The camera
 * controller is bound to the activity's lifecycle, and the scanner is closed when the activity is
 * destroyed.
 */
package com.solbetor.hcssmobile.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import app.ui.binding.FramePreviewBinding
import app.equipment2.ScanResultConsumer
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode

internal class QrScannerActivity : AppCompatActivity() {
    @JvmField
    internal val scanner: BarcodeScanner
    private lateinit var binding: FramePreviewBinding

    init {
        // The scanner is built in init rather than onCreate so the non-null field exists for the
        // whole life of the activity, including the close in onDestroy.
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        scanner = BarcodeScanning.getClient(options)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FramePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cameraController = LifecycleCameraController(this)

        val executor = ContextCompat.getMainExecutor(this)
        // Frames are analyzed in their original sensor coordinates, and results are delivered to
        // ScanResultConsumer(this) on the main executor.
        val callback = MlKitAnalyzer(
            listOf(scanner),
            ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL,
            ContextCompat.getMainExecutor(this),
            ScanResultConsumer(this)
        )

        // Attaches the analyzer to the CameraController.
        cameraController.setImageAnalysisAnalyzer(executor, callback)
        // Binding to the activity lifecycle lets CameraX start and stop the camera as the activity
        // starts and stops, with no manual open or close.
        cameraController.bindToLifecycle(this)
        binding.previewView.controller = cameraController
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner is released only here; the camera itself is stopped through the lifecycle
        // binding.
        scanner.close()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
