/*
 * Shows one transmission record in a card: a type badge and label, the optional job text and the
 * associated date. When the response code is non-null and non-zero, it also shows a status icon
 * tinted in the status colour, the code, the queued time and date, and the response body. The
 * caller sets the public fields before the fragment starts. They are written to and restored from
 * the instance state bundle, so they survive recreation. onStart fills the views, so it relies on
 * the binding made in onCreateView.
 */
package com.solbetor.hcssmobile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solbetor.hcssmobile.R
import app.ui.binding.ConstraintCardBinding
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/*
Description: This fragment shows the details of a transmission
*/

class TransmissionDetailFragment: Fragment() {

    /**
     * This must be set by the caller or restored from state before onStart, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transmissionType: TransmissionType
    var job: String? = null
    /**
     * Epoch milliseconds, shown as a date in the device's time zone.
     */
    var associatedTimestamp: Long = 0
    lateinit var transmissionStatus: TransmissionStatus
    /**
     * onStart fills the response section only when this is non-null and non-zero.
     */
    var responseCode: Int? = null
    var queuedTimestamp: Long = 0
    var responseBody: String? = null
    private var binding: ConstraintCardBinding? = null
    /**
     * The date is shown as two-digit month and day with a four-digit year; the time uses a 12-hour
     * clock with seconds and an AM/PM marker.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm:ss a")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation there is no bundle, and the fields keep whatever the caller assigned.
        savedInstanceState ?: return
        transmissionType = savedInstanceState.getSerializable("transmission_type") as TransmissionType
        job = savedInstanceState.getString("job")
        associatedTimestamp = savedInstanceState.getLong("associated_timestamp")
        transmissionStatus = savedInstanceState.getSerializable("transmission_status") as TransmissionStatus
        // The code is saved only when it is non-null, and getInt returns 0 for a missing key, so a
        // null code comes back as 0; onStart treats 0 the same as null.
        responseCode = savedInstanceState.getInt("response_code")
        queuedTimestamp = savedInstanceState.getLong("queued_timestamp")
        responseBody = savedInstanceState.getString("response_body")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.constraint_card, container, false)

        val binding = ConstraintCardBinding.bind(rootView)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable("transmission_type", transmissionType)
        outState.putString("job", job)
        outState.putLong("associated_timestamp", associatedTimestamp)
        outState.putSerializable("transmission_status", transmissionStatus)
        // Bundle.putInt takes a non-null Int, so a null code is simply not written.
        responseCode?.let { outState.putInt("response_code", it) }
        outState.putLong("queued_timestamp", queuedTimestamp)
        outState.putString("response_body", responseBody)
    }

    override fun onStart() {
        super.onStart()

        val binding = binding!!
        val context = requireContext()

        binding.badgeImage.setImageDrawable(ContextCompat.getDrawable(context, transmissionType.drawableId))
        binding.noteText.setText(transmissionType.stringId)

        // The job line is hidden rather than left blank when there is no job.
        if (job != null){
            binding.emailText.text = job
        } else {
            binding.emailText.visibility = View.GONE
        }

        // For example, a timestamp of 0 is midnight on 1 January 1970 in UTC, but shows as
        // 12/31/1969 in zones west of UTC.
        val associatedZonedTime = Instant.ofEpochMilli(associatedTimestamp)
            .atZone(ZoneId.systemDefault())

        binding.nameText.text = dateFormatter.format(associatedZonedTime)

        if (responseCode != null && responseCode != 0){
            val queuedZonedTime = Instant.ofEpochMilli(queuedTimestamp)
                .atZone(ZoneId.systemDefault())

            binding.cardView.visibility = View.VISIBLE

            // getDrawable can return null; the tint is applied only to a drawable that was found.
            binding.avatarImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), transmissionStatus.drawableId)?.also { drawable ->
                    drawable.setTint(
                        ResourcesCompat.getColor(
                            requireContext().resources,
                            transmissionStatus.colorId,
                            null
                        )
                    )
                }
            )
            binding.amountText.text = responseCode.toString()
            binding.addressText.text = timeFormatter.format(queuedZonedTime)
            binding.phoneText.text = dateFormatter.format(queuedZonedTime)
            // A body whose text is exactly "null" (case-sensitive) is hidden, the same as a
            // missing body.
            if (responseBody != null && !responseBody.equals("null", false)){
                binding.dateText.text = responseBody
            } else {
                binding.dateText.visibility = View.GONE
            }
        }
    }
}
