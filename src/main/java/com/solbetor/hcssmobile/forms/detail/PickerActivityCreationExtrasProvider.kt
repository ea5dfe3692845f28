/*
 * Supplies the hosting activity's default CreationExtras for view models the picker fragment
 * creates; requireActivity throws IllegalStateException when the fragment is detached.
 */
package com.solbetor.hcssmobile.forms.detail

import androidx.lifecycle.viewmodel.CreationExtras

class PickerActivityCreationExtrasProvider(private val fragment: PickerFragment) :
    kotlin.jvm.functions.Function0<CreationExtras> {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
