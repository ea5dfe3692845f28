/*
 * Shows an inspection's signature pane, either as a dialog or embedded, by inflating
 * ActionRowBinding and wiring the toolbar and row clicks. While the view is at least STARTED, it
 * collects three view-model flows. The combined signature flow fills in the signer name and loads
 * the signature image into a SignatureView through Picasso. The state flow fills in the toolbar
 * title and the ok/not-ok counts, and signerPicked overwrites the signer text. An employee chosen
 * in the child dialog returns through a fragment result listener and is passed to
 * viewModel.updateEmployee.
 */
package com.solbetor.hcssmobile.inspections.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solbetor.hcssmobile.views.SignatureView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.dao.EquipmentDao
import kotlinx.coroutines.CoroutineDispatcher as DispatcherHolder
import app.clicks2.ClickDispatcher
import app.clicks3.DispatchingClickListener
import com.solbetor.hcssmobile.dialogs.EmployeeDialog as EmployeeDialogFragment
import app.ui.binding.ActionRowBinding
import app.inspections.ui.EditInspectionViewModel
import inspection.InspectionRelation
import app.model3.InspectionSignature

@AndroidEntryPoint
class SignInspectionDialogFragment : Hilt_SignInspectionDialogFragment() {

    @Inject
    lateinit var equipmentDao: EquipmentDao

    @Inject
    lateinit var dispatcher: DispatcherHolder

    /**
     * Scoped to the hosting activity through activityViewModels, so this fragment shares the
     * view-model instance with the rest of that activity.
     */
    val viewModel: EditInspectionViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; the collectors and the Picasso callback
     * dereference it with !!, so they rely on running while the view exists.
     */
    var binding: ActionRowBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ActionRowBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        (binding.closeView as Toolbar).setNavigationOnClickListener {
            ClickDispatcher(this@SignInspectionDialogFragment, 4).onClick(it)
        }

        val autoHideKeyboard = !showsDialog
        (binding.signatureOrLayout as SignatureView).apply {
            setAutoHideKeyboard(autoHideKeyboard)
        }

        // Collect the signature and the inspection while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            // When the view drops below STARTED, the three child launches are cancelled, and they
            // are relaunched on restart, so each flow is collected again from its current state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { DataCoroutine(this@SignInspectionDialogFragment).loadData() }
                launch { ToolbarStateCoroutine(this@SignInspectionDialogFragment).collectToolbar() }
                // This also writes primaryView, so whichever of signerPicked and the combined
                // signature flow emits last decides the displayed name.
                launch { viewModel.signerPicked.collect { (this@SignInspectionDialogFragment.binding!!.primaryView as TextView).text = it } }
            }
        }
        // region Filling in, and updating the employee
        // Set result listener
        childFragmentManager.setFragmentResultListener(
            "employee_dialog_result",
            this,
        ) { _, bundle ->
            val employeeId = bundle.getLong(
                EmployeeDialogFragment
                    .DIALOG_EMPLOYEE_BUNDLE,
            )
            // Handle the result
            viewModel.updateEmployee(employeeId)
        }
        // endregion

        binding.primaryView.setOnClickListener {
            DispatchingClickListener(this@SignInspectionDialogFragment, 2).onClick(it)
        }

        binding.secondaryView.setOnClickListener {
            // The button is disabled before showing so a second tap cannot open another
            // EmployeeDialog; it is re-enabled only if show throws.
            it.isEnabled = false
            try {
                EmployeeDialogFragment().show(
                    childFragmentManager,
                    EmployeeDialogFragment.DIALOG_EMPLOYEE_RESULT,
                )
            } catch (e: Exception) {
                it.isEnabled = true
            }
        }

        binding.tertiaryView.setOnClickListener {
            // When embedded, this button clears the drawn signature; in dialog mode it calls
            // ClickDispatcher with the same argument 4 as the toolbar navigation.
            if (!showsDialog) {
                (this.binding!!.signatureOrLayout as SignatureView).clear()
            } else {
                ClickDispatcher(this@SignInspectionDialogFragment, 4).onClick(it)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no reference to the destroyed view hierarchy.
        this.binding = null
    }

    /**
     * Failures and placeholders are ignored, so a failed load leaves whatever the SignatureView
     * already shows.
     */
    private inner class BitmapLoadCallback() : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: com.squareup.picasso.Picasso.LoadedFrom) {
            (binding!!.signatureOrLayout as SignatureView).setBitMap(bitmap)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    /**
     * Kept in a field because Picasso holds Targets only weakly; a Target created per call could
     * be garbage-collected before the bitmap arrives.
     */
    private val bitmapLoadCallback = BitmapLoadCallback()

    // region Collectors
    private class CombinedSignatureCollector(
        private val fragment: SignInspectionDialogFragment,
    ) : FlowCollector<InspectionSignature?> {
        override suspend fun emit(signature: InspectionSignature?) {
            val binding = fragment.binding!!
            // A missing signature or signer name returns early, so neither the name nor the image
            // is updated.
            if (signature == null) return
            if (signature.signerName == null) return
            (binding.primaryView as TextView).text = signature.signerName
            val model = Uri.parse(signature.signatureFileName)
            // NO_CACHE skips reading and writing the memory cache, so a signature file rewritten
            // under the same URI is decoded again rather than shown stale.
            Picasso.get()
                .load(model)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(fragment.bitmapLoadCallback)
        }
    }
    // endregion

    private class DataCoroutine(
        private val fragment: SignInspectionDialogFragment,
    ) {
        /**
         * Suspends while collecting; it ends only when the flow completes or repeatOnLifecycle
         * cancels it.
         */
        suspend fun loadData() {
            fragment.viewModel.combinedSignatures.collect(CombinedSignatureCollector(fragment))
        }
    }

    private class ToolbarStateCoroutine(
        private val fragment: SignInspectionDialogFragment,
    ) {
        suspend fun collectToolbar() {
            fragment.viewModel.state.collect(ToolbarStateCollector(fragment))
        }

        private class ToolbarStateCollector(
            private val fragment: SignInspectionDialogFragment,
        ) : FlowCollector<InspectionRelation> {
            /**
             * Each emission overwrites all three fields, e.g. countOk 3 and countNotOk 1 show "3"
             * in labelText and "1" in titleText.
             */
            override suspend fun emit(value: InspectionRelation) {
                fragment.binding!!.run {
                    (closeView as Toolbar).title = value.inspectionFormInfo.name
                    labelText.text = value.countOk.toString()
                    titleText.text = value.countNotOk.toString()
                }
            }
        }
    }
}
