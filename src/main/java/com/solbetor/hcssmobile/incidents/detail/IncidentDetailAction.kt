package com.solbetor.hcssmobile.incidents.detail

import com.solbetor.hcssmobile.diary.DiaryViewModel
import kotlinx.coroutines.flow.update

/**
 * Shared lambda class: kind 0 updates the incident note, any other kind looks up the current diary.
 */
class IncidentDetailAction(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (this.kind) {
        0 -> run {
            // Throws ClassCastException unless p1 is a String.
            val note = p1 as String
            val viewModel = this.target as IncidentDetailViewModel
            // The flow updates first, so the screen shows the note before the save coroutine runs.
            viewModel.updateIncidentNote(note)
            Unit
        }
        else -> run {
            val viewModel = this.target as DiaryViewModel
            val diary = viewModel.diary.value
            viewModel.localDao.observeByNullableId(diary?.id)
        }
    }
}
