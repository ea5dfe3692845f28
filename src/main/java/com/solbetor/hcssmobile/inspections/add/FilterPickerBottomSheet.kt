/*
 * A bottom sheet, opened from the activity's filter menu item, that inflates a row layout with
 * clear and apply buttons. It opens fully expanded, and each button only shows a short toast.
 */
package com.solbetor.hcssmobile.inspections.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewbinding.RowBinding

class FilterPickerBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: RowBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RowBinding.inflate(inflater, container, false)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.clearButton.setOnClickListener {
            Toast.makeText(requireContext(), "INCOMPLETE", Toast.LENGTH_SHORT).show()
        }

        binding.applyButton.setOnClickListener {
            Toast.makeText(requireContext(), "INCOMPLETE", Toast.LENGTH_SHORT).show()
        }

        return binding.root
    }
}
