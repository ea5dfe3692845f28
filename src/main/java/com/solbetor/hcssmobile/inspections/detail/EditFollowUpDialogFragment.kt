/*
 * A dialog fragment for editing one follow-up item. It shows status radio buttons, notes fields,
 * an email field that autocompletes from the device's contact emails, and two horizontal photo
 * lists, one for the issue and one for the resolution. Inputs do not redraw the screen themselves:
 * writes go through the view model's repository DAOs, and onCreate starts FlowLaunchJob under
 * repeatOnLifecycle(STARTED), whose collectors push the view-model flows into the binding and the
 * two PhotoItemAdapters. A camera capture first asks for permission, then createImageUri stores
 * the target Uri in the view model before TakePicture is launched. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! use here and in the updater classes assumes
 * that window.
 */
package com.solbetor.hcssmobile.inspections.detail

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.ContactsContract.CommonDataKinds.Email
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import inspection.PhotoState
import inspection.EmailItem
import inspection.EmailItemBase
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import app.dao.InspectionsDao
import app.dao.SyncDao
import app.data.CursorLoaders
import app.data.AccountStoreProvider
import databinding.CardListBinding
import app.ui.binding.ContainerBinding
import app.ui.graphics.SpacingItemDecoration
import app.model3.InspectionItem
import app.model3.InspectionItem.ItemTypeValue as InspectionStatus
import app.inspections.ui.AttachmentDeleteCallback
import app.inspections.ui.ContactProjection
import app.inspections.ui.EntryDiffCallback
import app.inspections.ui.NoteAttachmentViewModel
import app.inspections.ui.StatusButtons
import app.listeners.TaggedAnalyticsListener
import app.listeners.TaggedListener
import app.listeners.TaggedPickerListener
import app.listeners3.EventForwarder
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.filemanager.FilterableListAdapter
import app.filemanager.ImageFiles
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class EditFollowUpDialogFragment : Hilt_EditFollowUpDialogFragment(), LoaderManager.LoaderCallbacks<Cursor> {
    @Inject lateinit var preferencesManager: AccountStoreProvider
    @Inject lateinit var cursorLoaderFactory: CursorLoaders
    @Inject lateinit var syncManager: SyncDao
    @Inject lateinit var inspectionsDao: InspectionsDao

    /**
     * The getter is public because the collector and updater classes write to these views; the
     * value is null outside the view's lifetime.
     */
    var binding: CardListBinding? = null
        private set

    /**
     * Created in onCreateView; StateUiUpdater calls setStatus on it for every emitted item.
     */
    lateinit var delegate: StatusButtons
    /**
     * The adapters are built in onCreate, before any view exists, so the loader and the flow
     * collectors can always reach them; IssueListUpdater fills issueAdapter and
     * ResolutionListUpdater fills resolutionAdapter.
     */
    lateinit var emailAdapter: EmailAdapter
    lateinit var issueAdapter: PhotoItemAdapter
    lateinit var resolutionAdapter: PhotoItemAdapter
    private var analytics: FirebaseAnalytics? = null

    /**
     * Scoped to the host activity, so its state, including cameraUri, outlives this dialog's own
     * view.
     */
    val viewModel: NoteAttachmentViewModel by activityViewModels()
    /**
     * Locale.US keeps the digits of the file name timestamp ASCII whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is started. A denied permission does nothing, and a null Uri from
     * createImageUri skips the camera.
     */
    val issueCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) createImageUri()?.let { issueCameraLauncher.launch(it) }
        }

    /**
     * Uses the same loader id 2 as onViewCreated, so if a loader with that id already exists,
     * initLoader reuses it.
     */
    val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) LoaderManager.getInstance(this).initLoader(2, null, this)
        }

    private val resolutionCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) createImageUri()?.let { resolutionCameraLauncher.launch(it) }
        }

    /**
     * The boolean says whether the camera saved an image; the image itself was written to the Uri
     * from createImageUri, which is also kept in viewModel.cameraUri.
     */
    val issueCameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            EventForwarder(this, 1).onActivityResult(saved)
        }

    private val resolutionCameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            TaggedListener(this, 4).onActivityResult(saved)
        }

    // at most 15 photos per list
    private val issueGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(15)) { uris ->
            TaggedPickerListener(this, 2).onActivityResult(uris)
        }

    /**
     * The count passed to PickMultipleVisualMedia caps a single pick, not the total held in the
     * list.
     */
    private val resolutionGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(15)) { uris ->
            TaggedAnalyticsListener(this, 2).onActivityResult(uris)
        }

    /**
     * The gallery path needs no runtime permission because it uses the system photo picker, while
     * the camera path goes through the permission launcher first. Any item id returns true, so
     * every click is consumed.
     */
    private val issueMenuListener = Toolbar.OnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
            R.id.action_take_photo -> issueCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            R.id.action_choose_photo -> issueGalleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        true
    }

    private val resolutionMenuListener = Toolbar.OnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
            R.id.action_take_photo -> resolutionCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            R.id.action_choose_photo -> resolutionGalleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailAdapter = EmailAdapter(context)
        issueAdapter = PhotoItemAdapter(context)
        resolutionAdapter = PhotoItemAdapter(context)
        analytics = FirebaseAnalytics.getInstance(requireContext())

        // start job for updating ui based on state changes
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each return to STARTED, so
            // three fresh collectors are launched every time and the current flow values are
            // applied again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowLaunchJob(this@EditFollowUpDialogFragment).launchAll(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // grab binding & finish initialization
        binding = CardListBinding.inflate(layoutInflater)
        binding!!.statusLayout.statusDivider.isVisible = false
        // In read-only mode the radio group stays hidden, and StateUiUpdater shows the status as
        // an icon on the question text instead.
        binding!!.statusLayout.optionGroup.isVisible = !viewModel.itemStatusReadOnly
        // the status delegate is a utility for updating binding.statusLayout.optionGroup
        delegate = StatusButtons(
            binding!!.statusLayout.optionGroup,
            binding!!.statusLayout.optionOne,
            binding!!.statusLayout.optionTwo,
            binding!!.statusLayout.optionThree
        )

        // configure adapter for autocomplete field
        val dropdownAdapter = binding!!.resolutionLayout.dropdownInput
        // The adapter stays empty until onLoadFinished fills it, which only happens once contact
        // permission is granted.
        dropdownAdapter.setAdapter(emailAdapter)

        // let the question wrap over as many lines as it needs
        binding!!.statusLayout.questionText.maxLines = Integer.MAX_VALUE

        // configure photo adapters
        binding!!.issueLayout.toolbar.inflateMenu(R.menu.add_photos_menu)
        binding!!.issueLayout.toolbar.setOnMenuItemClickListener(issueMenuListener)
        binding!!.issueLayout.itemList.adapter = issueAdapter
        // The same pixel spacing is used for both photo lists.
        val spacing = requireContext().resources.getDimensionPixelSize(R.dimen.photo_item_padding)
        binding!!.issueLayout.itemList.addItemDecoration(SpacingItemDecoration(spacing))
        binding!!.issueLayout.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.resolutionLayout.toolbar.inflateMenu(R.menu.add_photos_menu)
        binding!!.resolutionLayout.toolbar.setOnMenuItemClickListener (resolutionMenuListener)
        binding!!.resolutionLayout.itemList.adapter  = resolutionAdapter
        binding!!.resolutionLayout.itemList.addItemDecoration(SpacingItemDecoration(spacing))
        binding!!.resolutionLayout.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // set up click listeners
        binding!!.resolutionLayout.addEmailButton.setOnClickListener { showEditor(true) }
        binding!!.resolutionLayout.saveButton.setOnClickListener {
            saveFollowUp()
            dismiss()
        }
        // Every radio button goes through updateStatus, which can also clear the status.
        binding!!.statusLayout.optionOne.setOnClickListener { updateStatus(binding!!.statusLayout.optionOne) }
        binding!!.statusLayout.optionTwo.setOnClickListener { updateStatus(binding!!.statusLayout.optionTwo) }
        binding!!.statusLayout.optionThree.setOnClickListener { updateStatus(binding!!.statusLayout.optionThree) }
        binding!!.issueLayout.submitButton.setOnClickListener {
            saveFollowUp()
            dismiss()
        }
        // StateUiUpdater sets isChecked from each emitted item, and a programmatic change that
        // flips the box also fires this listener, so the stored value is written back through
        // updateSentStatus.
        binding!!.issueLayout.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSentStatus(isChecked)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear reference to binding to avoid memory leak
        binding = null
    }

    override fun onStop() {
        super.onStop()

        // onStop runs before onDestroyView, so the binding is still present here.
        val isAttachmentChanges = viewModel.attachmentsChanged
        val notes = binding!!.issueLayout.nameInput.text.toString()
        val officeNotes = binding!!.resolutionLayout.amountInput.text.toString()
        val email = binding!!.resolutionLayout.dropdownInput.text.toString()
        // The String?.equals extension returns false when the left side is null, so before
        // followUpFlow has a value every field counts as changed and a save follows. With stored
        // notes "abc" and typed "abc", that field is unchanged.
        val isFieldChange = !viewModel.followUpFlow.value?.inspectionNotes.equals(notes) ||
                !viewModel.followUpFlow.value?.followUpNotes.equals(officeNotes) ||
                !viewModel.followUpFlow.value?.email.equals(email)

        // if there are changes to be saved, save them
        if (isAttachmentChanges or isFieldChange) {
            saveFollowUp()
        }
    }

    /**
     * Without READ_CONTACTS already granted, no contact suggestions are loaded here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // attempt to load contact info
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            LoaderManager.getInstance(this)
                .initLoader(2, null, this)
        }
    }

    /**
     * The loader id and args are ignored. It queries every row of the contacts Email table using
     * ContactProjection's columns, ordered by address without regard to case.
     */
    override fun onCreateLoader(loader: Int, args: Bundle?): Loader<Cursor> {
        val cursorLoader = CursorLoaders.ContextCursorLoader(
            context,
            Email.CONTENT_URI,
            ContactProjection.PROJECTION,
            null,
            null,
            Email.DATA + " COLLATE NOCASE ASC"
        )
        return cursorLoader
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        val adapter = emailAdapter
        val contacts = java.util.ArrayList<EmailItem>()
        // The cursor is rewound first because the loader can deliver a cursor that has already
        // been moved; an empty cursor leaves both lists empty.
        data.moveToPosition(-1)
        while (data.moveToNext()) {
            val id = data.getLong(data.getColumnIndexOrThrow(BaseColumns._ID))
            val email = data.getString(data.getColumnIndexOrThrow(Email.DATA))

            // One entry per email data row, so an address stored twice appears twice, each with
            // its own _ID.
            contacts.add(EmailItem(id, email))
        }

        adapter.allItems = contacts
        // allItems keeps the full contact set, and items starts as a separate copy of it.
        adapter.items = java.util.ArrayList<EmailItemBase>(adapter.allItems as Collection<EmailItemBase>)
        adapter.notifyDataSetChanged()
    }


    /**
     * Nothing to release, because the adapter holds EmailItems copied out of the cursor and no
     * reference to the cursor itself.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {}

    /**
     * When the tapped status differs from the stored one, the notes are saved first and the new
     * status is written. Tapping the stored status resets it to NO_SELECTION and clears the sent
     * status. Both branches keep the current followUpStatus, or 0 when there is no value. Example:
     * stored CHECKED_OK, tap the button for CHECKED_NOT_OK, and on an equipment form the sent
     * status becomes true.
     */
    fun updateStatus(newStatusButton: RadioButton) {
        val newStatus = StatusButtons.statusForButton(newStatusButton)
        // With no emitted item yet, the stored status counts as NO_SELECTION, so a first tap on
        // any real status writes it.
        val oldStatus = viewModel.followUpFlow.value?.inspectionStatus ?: InspectionStatus.NO_SELECTION
        if (newStatus != oldStatus) {
            saveFollowUp() // make sure any notes entered so far are saved
            viewModel.run {
                repository.followUpDao.applyItemUpdate(
                    InspectionItem.ItemStatusUpdate(
                        id = followUpId,
                        inspectionStatus = newStatus,
                        followUpStatus = (followUpFlow.value?.followUpStatus ?: 0).toLong()
                    )
                )
            }
            if (viewModel.isEquipmentForm) {
                // On equipment forms the sent flag follows the status: true only for
                // CHECKED_NOT_OK.
                viewModel.updateSentStatus(newStatus == InspectionStatus.CHECKED_NOT_OK)
            }
        } else {
            // tapping the current status clears it
            viewModel.run {
                repository.followUpDao.applyItemUpdate(
                    InspectionItem.ItemStatusUpdate(
                        id = followUpId,
                        inspectionStatus = InspectionStatus.NO_SELECTION,
                        followUpStatus = (followUpFlow.value?.followUpStatus ?: 0).toLong()
                    )
                )
            }
            viewModel.updateSentStatus(false)
        }
    }

    /**
     * Reads all three fields straight from the views, so it needs a live binding. It writes them
     * under followUpId, and blank text is stored as blank.
     */
    fun saveFollowUp() {
        viewModel.repository.followUpDao.updateItemNotes(
            InspectionItem.ItemNotes(
                id = viewModel.followUpId,
                inspectionNotes = binding!!.issueLayout.nameInput.text.toString(),
                followUpNotes = binding!!.resolutionLayout.amountInput.text.toString(),
                followUpEmail = binding!!.resolutionLayout.dropdownInput.text.toString()
            )
        )
    }

    /**
     * Shows the email field in place of its button,
     * and optionally moves focus to it based on [requestFocus].
     *
     * @param requestFocus determines whether to update focus
     */
    fun showEditor(requestFocus: Boolean) {
        binding!!.resolutionLayout.addEmailButton.isVisible = false
        binding!!.resolutionLayout.dropdownLayout.isVisible = true
        if (requestFocus) {
            binding!!.resolutionLayout.dropdownLayout.requestFocus()
        }
    }

    /**
     * Creates a temporary image file for the camera and returns its content Uri,
     * or null if the file could not be created.
     *
     * @return the content Uri of the image
     */
    fun createImageUri(): Uri? {
        var contentUri: Uri? = null
        try {
            // The prefix already ends in ".jpg" and createTempFile adds random characters plus the
            // ".jpg" suffix. The file lives in internal filesDir, so it is reachable only through
            // the FileProvider authority below, which must match a declared provider.
            val tempFile = File.createTempFile(
                "inspection_" + dateFormat.format(Date()) + ".jpg", ".jpg",
                requireContext().filesDir
            )
            // Kept in the view model so the Uri survives while the camera app is in front and the
            // fragment may be recreated.
            viewModel.cameraUri = FileProvider.getUriForFile(
                requireContext(),
                "com.solbetor.hcssmobile.file", tempFile
            )
            contentUri = viewModel.cameraUri
        } catch (e: IOException) {
            // On failure the snackbar needs the view's anchor, and null is returned so callers
            // skip the camera launch.
            Snackbar.make(
                binding!!.snackbarAnchor, R.string.error_temp_photo,
                Snackbar.LENGTH_LONG
            ).show()

            FirebaseCrashlytics.getInstance().log(e.toString())
        }
        return contentUri
    }

    /**
     * Collects views to hide and views to show, so that they can be applied together.
     */
    class VisibilityGroup {
        val hidden = LinkedHashSet<View>()
        val shown = LinkedHashSet<View>()
        /**
         * Each call moves views from one set to the other, so the last call for a view wins; for
         * example, hide(a) then show(a) leaves a only in shown. The LinkedHashSets keep the order
         * of insertion and hold no duplicates.
         */
        fun hide(vararg views: View) = views.forEach { shown.remove(it); hidden.add(it) }
        fun show(vararg views: View) = views.forEach { hidden.remove(it); shown.add(it) }
    }

    class EmailAdapter(context: Context?) : FilterableListAdapter<EmailItemBase>(
        context
    ) {

        /**
         * The id is the contact data row _ID taken from the cursor.
         */
        override fun getItemId(position: Int): Long {
            val selection = items[position]!! // let NPE explode
            return selection.id
        }
    }

    /**
     * An inner class because deleting a photo needs the fragment's viewModel and binding. The
     * updaters submit a single NoPhoto when the list is empty, so the placeholder row appears only
     * then.
     */
    inner class PhotoItemAdapter(context: Context?) :
        ListAdapter<PhotoState, RecyclerView.ViewHolder>(EntryDiffCallback.INSTANCE as DiffUtil.ItemCallback<PhotoState>) {

        private val inflater = LayoutInflater.from(context)

        /**
         * Only 0 and 1 come from getItemViewType, so the exception marks a type mismatch.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> LabelViewHolder(
                    inflater.inflate(
                        R.layout.item_entry_label, parent,
                        false
                    ) as TextView
                )

                1 -> PhotoViewHolder(ContainerBinding.inflate(inflater, parent, false))
                else -> throw IllegalArgumentException("Unrecognized view type")
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The when has no else branch, so these two subtypes cover every PhotoState.
            return when (currentList[position]) {
                is PhotoState.NoPhoto -> 0
                is PhotoState.Photo -> 1
            }
        }

        /**
         * Placeholder rows need no binding; their layout text is fixed.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (currentList[position] is PhotoState.Photo) {
                val photo = currentList[position] as PhotoState.Photo
                val photoHolder = holder as PhotoViewHolder
                val contentUri = photo.contentUri
                // fit() resizes to the ImageView's measured size, and centerCrop fills it while
                // cropping the excess.
                Picasso.get().load(ImageFiles.toUri(contentUri))
                    .centerCrop().fit()
                    .into(photoHolder.photoView)
            }
        }

        /**
         * The constructor binding parameter is not a property, so inside deletePhoto the name
         * binding resolves to the fragment's binding.
         */
        inner class PhotoViewHolder internal constructor(binding: ContainerBinding) : RecyclerView.ViewHolder(binding.root) {
            internal val photoView: ImageView = binding.firstView as ImageView

            init {
                binding.secondView.setOnClickListener { deletePhoto() }
                binding.thirdView.setOnClickListener { deletePhoto() }
            }

            /**
             * The range check rejects NO_POSITION (-1) while a row is being removed, and any
             * position past the current list. The row is deleted from the DAO at once; Undo calls
             * restorePhoto with the kept item, and AttachmentDeleteCallback is told when the
             * snackbar goes away.
             */
            fun deletePhoto() {
                val last = currentList.lastIndex
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition <= last) {
                    val item = currentList[bindingAdapterPosition] as PhotoState.Photo
                    viewModel.repository.photoDao.deleteById(item.id)
                    Snackbar.make(binding!!.snackbarAnchor, R.string.item_photo_removed, Snackbar.LENGTH_LONG)
                        .setAction(R.string.undo) { viewModel.restorePhoto(item) }.addCallback(
                            AttachmentDeleteCallback(
                                this@EditFollowUpDialogFragment,
                                item
                            )
                        ).show()
                }
            }
        }

        private inner class LabelViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)

    }

}
