/*
 * Shows a confirmation dialog for an inspection category with a check box view, a Next button
 * handled by ConfirmationClickListener and a Cancel button. The category name comes from the
 * fragment arguments in onCreate. Whenever the dialog is dismissed, the inverse of the check box
 * is written to the inspection preferences.
 */
package com.solbetor.hcssmobile.inspections.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToggleContainerBinding
import app.data.AccountStoreProvider
import app.inspections.ui.ConfirmationClickListener
import javax.inject.Inject

@AndroidEntryPoint
class NavigateInspectionConfirmationDialog : Hilt_NavigateInspectionConfirmationDialog() {
  @Inject lateinit var preferencesManager: AccountStoreProvider
  /**
   * This is lateinit and set from outside, so reading it before it is assigned throws.
   */
  lateinit var navigateFragment: NavigateInspectionFragment
  var categoryName: String? = null

  /**
   * The binding is nullable and cleared in onDestroyView so the view is not held after
   * destruction.
   */
  private var binding: ToggleContainerBinding? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = ToggleContainerBinding.inflate(getLayoutInflater())

    val builder = AlertDialog.Builder(requireContext())
    builder.setTitle(R.string.inspection_category_requires_confirmation)
    builder.setView(binding!!.container)
    builder.setPositiveButton(R.string.picklist_next_button, ConfirmationClickListener(this))
    builder.setNegativeButton(R.string.cancel, null)

    return builder.create()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws when no arguments were set. A missing key leaves categoryName null.
    categoryName = requireArguments().getString("confirm_key_category_name")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The confirmation stays enabled unless the user ticked the check box
    preferencesManager.getInspectionStore().prefs.edit().putBoolean(
      "confirm_not_applicable",
      !binding!!.label.isChecked
    ).apply()
  }
}
