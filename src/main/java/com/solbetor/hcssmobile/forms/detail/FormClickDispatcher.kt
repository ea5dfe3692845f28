/*
 * Routes a dialog click to one of two actions chosen by selector, ignoring which button was
 * pressed. With 0, it deletes the fragment's passenger through the form activity's view model.
 * With any other value, it creates a diary revision. Both actions run as coroutines on the view
 * model's scope, so onClick returns immediately.
 */
package com.solbetor.hcssmobile.forms.detail

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.diary.DiaryActivity
import kotlinx.coroutines.launch

class FormClickDispatcher(
    val target: Any,
    val selector: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val target = target
        when (selector) {
            0 -> {
                // The target must match the selector, or this cast throws ClassCastException.
                val fragment = target as PassengerFragment
                val listener = fragment.answerUpdatedListener
                val passenger = fragment.answer
                val formActivity: FormDetailActivity = listener.activity
                val viewModel = formActivity.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.deletePassenger(passenger)
                }
            }
            else -> {
                val diaryActivity = target as DiaryActivity
                val diaryViewModel = diaryActivity.viewModel
                diaryViewModel.viewModelScope.launch {
                    diaryViewModel.createRevision()
                }
            }
        }

    }
}
