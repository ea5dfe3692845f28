/*
 * Runs one of three jobs picked by kind, casting target and the argument to the types that job
 * expects, so a mismatch throws ClassCastException. Kind 0 turns a coded entity into a LiveData
 * derived from the view model's form state. Kind 1 spreads a fresh photo list over a
 * PhotoActivity. It stores the list, regroups it by date for the selection fragment, updates the
 * swipe pager and then reconciles the selected id. Any other kind hands an employee ArrayMap to
 * the DAO and returns Unit.
 */
package com.solbetor.hcssmobile.forms.detail

import photo.detail.PhotoDiffCallback
import android.view.View
import androidx.lifecycle.map
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.solbetor.hcssmobile.photo.PhotoActivity
import app.dao.IncidentDaoImpl
import app.model3.CodedEntity
import app.model3.Photo
import java.util.TreeMap

/**
 * Callback shared by several callers; [kind] selects the behaviour and [target] is the object it works on.
 */
class DetailCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as FormDetailViewModel
                // FormDetailViewModel runs this kind inside a switchMap of detailState, so each
                // value detailState emits must be a CodedEntity. The LiveData returned here is
                // what validationState follows.
                return viewModel.formState.map(RecordedNearMissWrapper(p1 as CodedEntity, viewModel))
            }
            1 -> {
                val photos = p1 as List<Photo>
                val activity = target as PhotoActivity
                activity.photoItems = photos
                activity.selectionFragment?.let { selectionFragment ->
                    // Group the photos by their date key
                    selectionFragment.photosByDate = TreeMap()
                    photos.forEach { photo: Photo ->
                        val date = photo.date
                        // The first photo of a date starts that date's list and later ones append.
                        // For example, A(d1), B(d2), C(d1) gives {d1:[A,C], d2:[B]}.
                        if (selectionFragment.photosByDate?.containsKey(date) == true) {
                            selectionFragment.photosByDate?.get(date)?.add(photo)
                        } else {
                            val photosOnDate = arrayListOf<Photo>(photo)
                            selectionFragment.photosByDate?.put(date, photosOnDate)
                        }
                    }
                    selectionFragment.photoAdapter?.apply {
                        photosByDate = selectionFragment.photosByDate
                        notifyDataSetChanged()
                    }
                    // An empty photo list hides the grid and shows the text view instead.
                    val shouldHidePhotos = selectionFragment.photosByDate.isNullOrEmpty()
                    selectionFragment.binding!!.recyclerView.visibility = if (shouldHidePhotos) View.GONE else View.VISIBLE
                    selectionFragment.binding!!.textView.visibility = if (shouldHidePhotos) View.VISIBLE else View.GONE
                }
                activity.swipeFragment?.let { swipeFragment ->
                    if(swipeFragment.photos != null) {
                        val oldPhotos = swipeFragment.photos
                        val selectedPhotoId = swipeFragment.selectionState?.selectedId ?: -2L
                        swipeFragment.photos = photos
                        swipeFragment.pagerAdapter!!.items = swipeFragment.photos
                        val diffResult = DiffUtil.calculateDiff(PhotoDiffCallback(oldPhotos, swipeFragment))
                        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(swipeFragment.pagerAdapter!!))
                        swipeFragment.selectionState?.setSelected(selectedPhotoId, true)
                    } else {
                        // On the first load the whole pager refreshes, then scrolls to the
                        // selected photo, or to -2L when there is none.
                        swipeFragment.photos = photos
                        swipeFragment.pagerAdapter!!.items = swipeFragment.photos
                        swipeFragment.pagerAdapter!!.notifyDataSetChanged()
                        swipeFragment.scrollToPhoto(swipeFragment.selectionState?.selectedId ?: -2L)
                    }
                }

                val selectionState = activity.selectedIdHolder
                // When the selected id is -2L, the grid scrolls to the section of the configured
                // current date. The return@let skips this when there are no groups.
                if (selectionState.selectedId == -2L) {
                    activity.selectionFragment?.let { selectionFragment ->
                        val container = selectionFragment.preferencesManager.configStore.currentDate.toString()
                        selectionFragment.photoAdapter?.let { photoAdapter ->
                            if (selectionFragment.photosByDate.isNullOrEmpty()) return@let
                            selectionFragment.binding!!.recyclerView.scrollToPosition(
                                photoAdapter.sectionOffsets[photoAdapter.getSectionIndex(container)] as Int)
                        }
                    }
                } else {
                    // Clear the selection when the selected photo is no longer in the list
                    val selectedPhoto: Photo? = photos.find {
                        // Photos without an id never match, so a selection is kept only if a photo
                        // with that exact id is still present.
                        it.id != null && it.id == selectionState.selectedId
                    }
                    if (selectedPhoto == null) {
                        selectionState.setSelected(-2L, true)
                    }
                }
                return Unit
            }
            else -> {
                (target as IncidentDaoImpl).loadEmployeesByMasterGuid(p1 as androidx.collection.ArrayMap<String, app.model3.Employee>)
                return Unit
            }
        }
    }
}
