/*
 * Supplies the hosting activity's default view model factory to the picker fragment;
 * requireActivity throws IllegalStateException if this is called while the fragment is detached.
 */
package com.solbetor.hcssmobile.forms.detail

import androidx.lifecycle.ViewModelProvider

class PickerActivityViewModelFactoryProvider(private val fragment: PickerFragment) :
    kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override operator fun invoke() =
        fragment.requireActivity().defaultViewModelProviderFactory
}
