/*
 * Inflates a layout holding a container view and, once the view exists, hands that container, this
 * fragment and an activity-scoped c_2 view model to a_2. It must run as a child fragment and
 * throws otherwise.
 */
package com.soldebex.pdf.dialog.digitalsignature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.o_2
import androidx.lifecycle.ViewModelProvider
import com.soldebex.pdf.tools.R_2

/**
 * DigitalSignatureUserInputFragment hosts the user input views for configuring a digital signature.
 */
open class DigitalSignatureUserInputFragment : o_2() {

    /**
     * Inflates the fragment's layout.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R_2.layout.tools_dialog_digital_signature_user_input,
            container,
            false
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container1 = view.findViewById<ViewGroup>(R_2.id_2.container)

        // Checked after the base class setup but before the view model is fetched, so a standalone
        // instance fails here.
        if (parentFragment == null) {
            throw RuntimeException("This fragment should run as a child fragment of a containing parent fragment.")
        }

        // The view model is scoped to the activity, so every fragment of that activity that asks
        // for c_2 gets this same instance, and activity!! throws if the fragment is detached.
        val viewModel = ViewModelProvider(activity!!).get(c_2::class.java)
        a_2(container1, this, viewModel)
    }
}
