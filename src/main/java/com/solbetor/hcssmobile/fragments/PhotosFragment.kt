/*
 * Shows a horizontal strip of photos linked to one object id and association type, with a
 * count-over-limit label and an action button. The first list comes from saved state or the
 * arguments when the view is created. After that, a database flow subscribed in onStart and
 * disposed in onStop keeps the list current. Every list goes through updatePhotos, which diffs it
 * against the adapter and disables the button at the limit. A new camera photo is built here and
 * handed to the parent fragment or activity through PhotoListener, and the database observation is
 * then restarted.
 */
package com.solbetor.hcssmobile.fragments

import account.AccountUtils
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemPhotoBinding
import app.chat.callbacks.CallbackAdapter
import callbacks.ContentCallback
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia as PermissionRequestContract
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as TakePictureContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import app.data.DatabaseManager
import app.ui.binding.StatusCardBinding
import injection.DependencyInjector
import app.filemanager.LongCacheKey
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import app.listeners2.MultiActionClickListener
import app.listeners2.PhotoItemClickListener
import app.model3.AssociatedPhoto
import app.model3.AssociationType

class PhotosFragment : Fragment() {
	private var binding: StatusCardBinding? = null
	val takePictureLauncher =
		registerForActivityResult(
			TakePictureContract()
		) { success: Boolean? -> this.onTakePicture(success) }
	/**
	 * Asks the picker for at most 15 items, a fixed count separate from photoLimit.
	 */
	@JvmField val permissionLauncher = registerForActivityResult(
		PermissionRequestContract(15),
		CallbackAdapter(this, 1)
	)
	private val contentLauncher = registerForActivityResult(
		GetContentContract(), ContentCallback(this, 1)
	)
	/** The camera permission asked for before a picture is taken; once granted, the picture is taken to [savedPhotoUri]. */
	@JvmField val cameraPermissionLauncher = registerForActivityResult(RequestPermission()) { granted: Boolean ->
		val uri = savedPhotoUri
		if (granted && uri != null) takePictureLauncher.launch(uri)
	}
	lateinit var adapter: PhotoAdapter
	var associationObjectId = 0L
	lateinit var associationEnum: AssociationType
	var photoLimit = 15
	var disposable: Disposable? = null
	/**
	 * The camera's target uri, kept in saved state so that a result delivered after the fragment
	 * is recreated can still be added.
	 */
	var savedPhotoUri: Uri? = null
	lateinit var listener: PhotoListener
	lateinit var databaseManager: DatabaseManager

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Bundle.getInt returns 0 for a missing key, so the 15 fallback applies only when there
		// are no arguments at all.
		photoLimit = this.arguments?.getInt("photoLimit") ?: 15
		associationObjectId = this.arguments?.getLong("associationObjectId") ?: 0L
		// The argument is an ordinal: a value of 2 picks the third constant, and a value out of
		// range throws.
		associationEnum = AssociationType.values()[this.arguments?.getInt("associationEnum") ?: 0]
		// The parent fragment wins over the activity, and the cast throws if the chosen one does
		// not implement PhotoListener.
		listener = (this.parentFragment ?: activity) as PhotoListener
		if (savedInstanceState != null){
			savedPhotoUri = savedInstanceState.getParcelable("savedPhotoUriString")
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The list saved here is read back in onViewCreated ahead of the loaded_photos argument.
		outState.putParcelableArrayList("initialPhotos", ArrayList(adapter.items))
		if (savedPhotoUri != null) outState.putParcelable("savedPhotoUriString",savedPhotoUri)
	}

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so that databaseManager is set before onStart needs
		// it.
		DependencyInjector.get(context).inject(this@PhotosFragment)
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return StatusCardBinding.inflate(layoutInflater, container, false).also { binding = it }.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		adapter = PhotoAdapter()

		// The same flag decides whether updatePhotos may enable the button again later.
		if (this.arguments?.getBoolean("isClickable") == true) {
			binding!!.actionButton.setOnClickListener(MultiActionClickListener(this, 0))
		} else {
			binding!!.actionButton.isEnabled = false
		}

		binding!!.subtitleText.text = this.arguments?.getString("titleString") ?: this@PhotosFragment.context?.resources?.getString(R.string.item_photo_title)

		// Saved state takes priority, so after recreation the last shown list is used instead of
		// the original argument list.
		val savedPhotos = ((savedInstanceState?.getParcelableArrayList<Parcelable>("initialPhotos")
			?: this.arguments?.getParcelableArrayList<Parcelable>("loaded_photos"))
			?: emptyList<Parcelable>()) as List<AssociatedPhoto>
		// Runs before the RecyclerView gets the adapter, but needs the binding, which onCreateView
		// has already set.
		updatePhotos(savedPhotos)
		(binding!!.divider as RecyclerView).adapter = adapter
		(binding!!.divider as RecyclerView).layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}

	override fun onStart() {
		super.onStart()
		observePhotos()
	}

	override fun onStop() {
		super.onStop()
		// Ends the subscription that onStart opens again through observePhotos.
		disposable?.let { it.dispose() }
	}

	/*
		PHOTO FUNCTIONALITY
	 */

	private fun onTakePicture(success: Boolean?) {
		if (success != true) {
			return
		}

		// Only a uri set before the camera launch can be added; without it the result is dropped.
		val uri = savedPhotoUri ?: return
		addPhoto(uri.toString())
	}

	fun addPhoto(contentUri: String) {
		// The photo is not stored by this fragment; it only goes to the listener.
		val photo = AssociatedPhoto (
			null, associationObjectId, associationEnum.association.toLong(), contentUri, System.currentTimeMillis(), 0L, null
		)
		listener.onPhotoAdded(photo, tag?: "")
		this@PhotosFragment.observePhotos()
	}

	fun observePhotos() {
		// These two types never subscribe, so their list comes only from the arguments or saved
		// state.
		if (associationEnum == AssociationType.NEAR_MISS || associationEnum == AssociationType.SKILLS) {
			return
		}

		// Disposing the old subscription first means calls from both onStart and addPhoto leave
		// exactly one subscription.
		disposable?.let { it.dispose() }
		// The query runs on the io scheduler and results arrive on the main thread, because
		// updatePhotos touches views.
		disposable = databaseManager.getDatabase(AccountUtils.getAccount(context)).photoDao()
			.findOne(associationObjectId, associationEnum.association.toLong())
			.filterNotNull().asFlowable().observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io())
			.subscribe { updatePhotos(it as List<AssociatedPhoto>) }
	}

	fun updatePhotos(photos: List<AssociatedPhoto>) {
		// The old list is copied before it is replaced so the diff can compare old against new.
		val oldPhotos = adapter.items.toMutableList()
		adapter.items = photos.toMutableList()
		// Notify the adapter of inserted, removed and moved photos
		DiffUtil.calculateDiff(object : DiffUtil.Callback() {
			override fun getOldListSize(): Int = oldPhotos.size
			override fun getNewListSize(): Int = photos.size
			// Equality serves as both identity and content check, so a photo whose equals result
			// changes shows as removed and inserted.
			override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean = oldPhotos[oldPos] == photos[newPos]
			override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean = oldPhotos[oldPos] == photos[newPos]
		}).dispatchUpdatesTo(adapter)

		// For example, 3 photos with a limit of 15 show "3/15".
		binding!!.titleText.text = "${adapter.items.size}/$photoLimit"

		// At the limit the button is disabled whatever the flag says; below it, the button is
		// re-enabled only when isClickable is true.
		if (adapter.items.size >= photoLimit) {
			binding!!.actionButton.isEnabled = false
		} else if (this.arguments?.getBoolean("isClickable") == true) {
			binding!!.actionButton.isEnabled = true
		}
	}

	inner class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoAdapterItem>() {
		var items: MutableList<AssociatedPhoto> = mutableListOf()

		override fun getItemCount(): Int = items.size

		override fun onCreateViewHolder(parent: ViewGroup, p1: Int): PhotoAdapterItem {
			return PhotoAdapterItem(ItemPhotoBinding.inflate(LayoutInflater.from(this@PhotosFragment.context), parent))
		}

		override fun onBindViewHolder(holder: PhotoAdapterItem, position: Int) {
			holder.photo = items[position]
			// The edit timestamp acts as the cache signature, so a new edit time makes Glide
			// reload the same uri instead of using the cached image.
			this@PhotosFragment.context?.let { Glide.with(it).load(Uri.parse(holder.photo.contentUri)).centerCrop().signature(LongCacheKey(holder.photo.lastEditTimeStamp)).into(holder.binding.image) }
		}

		inner class PhotoAdapterItem(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
			init {
				// The click listener gets the holder, adapter and fragment, so it can read the
				// bound photo.
				binding.image.setOnClickListener(PhotoItemClickListener(this, this@PhotoAdapter, this@PhotosFragment))
			}

			/**
			 * Set in onBindViewHolder before any click can read it.
			 */
			lateinit var photo: AssociatedPhoto
		}
	}

	/**
	 * Implemented by the parent fragment or the activity, and the tag passed is the fragment's tag
	 * or an empty string.
	 */
	interface PhotoListener {
		fun onPhotoAdded(photo: AssociatedPhoto, tag: String)
		fun onPhotoRemoved(photo: AssociatedPhoto, tag: String)
	}
}
