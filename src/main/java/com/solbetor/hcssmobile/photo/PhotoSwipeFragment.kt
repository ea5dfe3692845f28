package com.solbetor.hcssmobile.photo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.data.DatabaseManager
import app.filemanager.PhotoSelectionListener
import app.model3.Photo
import app.ui.binding.PhotoGridBinding
import com.solbetor.hcssmobile.R
import injection.DependencyInjector
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import photo.detail.DrawEvent
import photo.detail.PhotoAdapter
import photo.detail.PhotoDetailViewHolder
import photo.detail.ScrollToPositionRunnable
import photo.detail.SendAllPhotosJob

/**
 * The photo pager of PhotoActivity: one full page per photo of the job, following the shared
 * selection. PhotoActivity fills photos and pagerAdapter's items.
 */
class PhotoSwipeFragment : Fragment() {

    @Inject
    lateinit var mManager: DatabaseManager

    @Inject
    lateinit var eventBus: EventBus

    var binding: PhotoGridBinding? = null
    var pagerAdapter: PhotoAdapter? = null
    var selectionState: PhotoSelectionListener? = null
    var photos: List<Photo>? = null

    /** True between onViewCreated and onDestroyView, while binding may be used. */
    var viewCreated = false

    private var selectionSubscription: Disposable? = null

    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PhotoGridBinding.inflate(inflater, container, false)
        this.binding = binding
        val adapter = PhotoAdapter(requireContext(), childFragmentManager)
        adapter.items = photos
        pagerAdapter = adapter
        // Pages turn by the selection only: a stroke on a page's drawing stays with it, sideways too.
        binding.photoList.layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }
        binding.photoList.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.photoList)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        binding = null
    }

    override fun onStart() {
        super.onStart()
        eventBus.register(this)
        // Each new selection brings its page into view.
        selectionSubscription = selectionState?.subscribe { id -> scrollToPhoto(id) }
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
        selectionSubscription?.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) updateActionBarTitle()
    }

    /** Scrolls the pager to the photo with this id; an id not in the list leaves it where it is. */
    fun scrollToPhoto(id: Long) {
        val position = photos?.indexOfFirst { it.id == id } ?: -1
        val binding = binding ?: return
        if (position == -1) return
        binding.photoList.flingEnabled = selectionState?.smoothScroll ?: false
        binding.photoList.post(ScrollToPositionRunnable(this, position))
    }

    /** Shows the selected photo's date (month/day/year), or the module name without a selection. */
    fun updateActionBarTitle() {
        val actionBar = (activity as AppCompatActivity?)?.supportActionBar ?: return
        val photo = photos?.find { it.id != null && it.id == selectionState?.selectedId }
        if (photo != null) {
            actionBar.title = LocalDate.parse(photo.date).toString("MM/dd/yyyy", Locale.getDefault())
        } else {
            actionBar.setTitle(R.string.menu_photo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSavePhotos(event: SavePhotosEvent) {
        SendAllPhotosJob(requireActivity() as PhotoActivity).run()
        requireActivity().finish()
    }

    /** Drawing ended (a Save): its strokes now stand in the annotated copy, so the selected page lets them go. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawDisabled(event: DrawEvent) {
        val page = binding?.photoList?.findViewHolderForItemId(selectionState?.selectedId ?: return) as PhotoDetailViewHolder? ?: return
        page.paintView.paths.clear()
        page.paintView.invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(event: CloseActivityNotification) {
        requireActivity().finish()
    }
}
