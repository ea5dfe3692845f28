/*
 * Shows the stored signature of a meeting employee or a meeting attendee in a dialog. The buttons
 * and drawing are enabled only when the arguments mark it editable. onCreate reads which record to
 * show, and onStart queries that record on the IO scheduler and hands the result to a callback on
 * the main thread. loadSignatureImage then fetches the image at signatureUrl with Picasso into the
 * signature view. onDestroyView clears the binding, and the image callback checks for that before
 * it touches the view.
 */
package com.solbetor.hcssmobile.meetings

import account.AccountUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.SignatureBinding
import app.clicks3.ActionClickListener
import app.clicks3.AttachmentClickListener
import app.data.DatabaseManager
import io.reactivex.rxjava3.disposables.Disposable
import app.injection.DispatchingCallback
import app.filemanager.ImageFiles
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import injection.DependencyInjector
import io.reactivex.rxjava3.schedulers.Schedulers
import meetingui.EmployeeSignatureCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class MeetingSignatureDialog : DialogFragment() {

    /**
     * The active database subscription.
     */
    private var subscription: Disposable? = null

    /**
     * Stored data binding.
     */
    var binding: SignatureBinding? = null

    /**
     * The Employee Id to load signature from if given.
     */
    var employeeId: Long? = null

    /**
     * The Meeting Attendee Id to load signature from if given.
     */
    var attendeeId: Long? = null

    /**
     * Whether or not signature is able to be edited.
     */
    private var editable = false

    var signatureUrl: String? = null

    @Inject
    lateinit var mManager: DatabaseManager
    /**
     * Injection runs before super.onAttach, so mManager is set before any later lifecycle step
     * queries the database.
     */
    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup dialog style
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        // Try to obtain employee or meeting attendee id from parameters
        if (arguments?.containsKey("meeting_employee_id") == true) {
            // An employee id wins: an attendee id is read only when no employee id is given, so at
            // most one of the two is set. editable stays false unless extra_editable is passed as
            // true.
            employeeId = requireArguments().getLong("meeting_employee_id")
        } else if (arguments?.containsKey("meeting_attendee_id") == true) {
            attendeeId = requireArguments().getLong("meeting_attendee_id")
        }

        // Obtain editable setting
        editable = arguments?.getBoolean("extra_editable", editable) ?: editable
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate binding
        binding = SignatureBinding.inflate(
            layoutInflater, null, false
        )

        // Setup buttons and signature view
        binding!!.buttonLayout.visibility = if (editable) View.VISIBLE else View.GONE
        // A dialog that is not editable hides both buttons and disables the signature view, so it
        // only displays.
        binding!!.signatureView.isEnabled = editable
        binding!!.firstButton.setOnClickListener(ActionClickListener(this, 3))
        binding!!.secondButton.setOnClickListener(AttachmentClickListener(this, 2))
        return binding!!.rootLayout
    }

    /**
     * Loads the signature image from [signatureUrl] into the signature view.
     */
    fun loadSignatureImage() {
        // With no context or no URL there is nothing to load, and the view keeps whatever it
        // already shows.
        if (context == null || signatureUrl == null) {
            return
        }
        // Load failures are ignored, and a bitmap that arrives after onDestroyView has cleared the
        // binding is dropped.
        val callback: Target = object : Target {
            override fun onBitmapLoaded(image: Bitmap, from: Picasso.LoadedFrom) {
                if (binding == null) return
                binding!!.signatureView.setBitMap(image)
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        // Picasso holds only a weak reference to a Target, so keeping the callback in the view's
        // tag keeps it alive until the load finishes.
        binding!!.signatureView.tag = callback
        // NO_CACHE skips both reading and writing Picasso's memory cache, so a signature replaced
        // under the same URL is fetched again.
        signatureUrl?.let { url ->
            Picasso.get()
                .load(ImageFiles.toUri(url))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(callback)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Trigger dialog to load signature for given employee
        if (subscription != null) {
            // A subscription left from an earlier start is disposed before a new query begins, so
            // only one lookup feeds the dialog.
            subscription!!.dispose()
        }
        // Only one branch runs, matching the order used in onCreate; when neither id is set, no
        // query starts.
        if (employeeId != null) {
            subscription = mManager.getDatabase(AccountUtils.getAccount(requireContext())).appDao()
                .getMeetingEmployeeById(employeeId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmployeeSignatureCallback(this)::invoke)
            // Trigger dialog to load signature for given attendee
        } else if (attendeeId != null) {
            subscription = mManager.getDatabase(AccountUtils.getAccount(requireContext())).appDao()
                .getMeetingAttendeeById(attendeeId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DispatchingCallback(this, 1)::invoke)
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing on stop keeps database results from reaching a dialog that is no longer
        // started.
        if (subscription != null) {
            subscription!!.dispose()
        }
    }

}
