package com.solbetor.hcssmobile.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.LifecycleCameraController
import analysis.DetectorResultMap
import compat.AppContexts
import components.ComponentFactory
import app.ui.binding.FramePreviewBinding
import modules.ModuleCheck
import scanner.DetectorLists
import scanner.FirebaseCheck
import scanner.ScanResultFactory
import scanner.ScannerComponent
import app.util2.SelectedKeyHolder
import app.model.ItemKey
import app.equipment2.ScanResultConsumer
import java.util.concurrent.Executor

internal class QrScannerActivity : AppCompatActivity() {
    private val scanner: SelectedKeyHolder
    private lateinit var binding: FramePreviewBinding

    /**
     * Built at construction, so the scanner exists before onCreate runs and lives as long as this
     * activity instance.
     */
    init {
        val itemKey = ItemKey(256)
        val component = ComponentFactory.getInstance().get(ScannerComponent::class.java)
        val scanResultFactory = component.instances.get(itemKey) as ScanResultFactory
        val executor = component.executorSelector.provider.get() as Executor
        // Which barcode module is checked depends on whether FirebaseCheck reports it as bundled.
        val moduleName = ModuleCheck.of(if (FirebaseCheck.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning")
        scanner = SelectedKeyHolder(itemKey, scanResultFactory, executor, moduleName)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FramePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cameraController = LifecycleCameraController(this)

        val executor = AppContexts.ExecutorLookup.get(this)
        val callback = DetectorResultMap(
            DetectorLists.of(scanner),
            AppContexts.ExecutorLookup.get(this),
            ScanResultConsumer(this)
        )

        // Attaches the analyzer to the CameraController.
        cameraController.setImageAnalysisAnalyzer(executor, callback)
        // CameraX opens and closes the camera with this activity's lifecycle, so onCreate never
        // starts or stops it directly.
        cameraController.bindToLifecycle(this)
        binding.previewView.controller = cameraController
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner comes from init, so it is closed once per activity instance.
        scanner.close()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
