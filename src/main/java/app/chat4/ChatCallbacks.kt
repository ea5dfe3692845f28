package app.chat4

import android.annotation.SuppressLint
import android.content.Intent
import androidx.collection.ArrayMap
import app.dao.MeetingDaoImpl
import app.delegate.EventDelegate
import app.event.Event
import app.model3.MeetingFillablePdfHeader
import app.model3.Transmission
import app.model3.TransmissionStatus
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.chat.ChatActivity
import com.solbetor.hcssmobile.landing.ChatLoadingActivity
import photo.detail.PhotoDetailViewHolder

/**
 * kind decides how target and the argument are cast. Every value above 2 goes to invoke3.
 */
class ChatCallbacks(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke0(p1)
            1 -> invoke1(p1)
            2 -> invoke2(p1)
            else -> invoke3(p1)
        }
    }

    // Opens the chat only when loading finished without an error; the loading screen closes either way
    private fun invoke0(p1: Any?) {
        val t = p1 as Throwable?
        val activity = target as ChatLoadingActivity
        if (t == null) {
            activity.startActivity(
                Intent(activity, ChatActivity::class.java).apply {
                    val channelType = activity.intent.getStringExtra("channel_type")
                    val channelId = activity.intent.getStringExtra("channel_id")

                    // The cid extra joins both values, so "messaging" and "42" give
                    // "messaging:42". If either extra is missing, ChatActivity starts with no
                    // extras.
                    if (channelType != null && channelId != null) {
                        putExtra("channel_type_extra", channelType)
                        putExtra("channel_cid_extra", "$channelType:$channelId")
                    }
                },
            )
        }
        activity.finish()
    }

    private fun invoke1(p1: Any?) {
        val event = p1 as Event
        val delegNav = target as EventDelegate
        delegNav.consumer.accept(event)
    }

    @SuppressLint("StringFormatInvalid")
    private fun invoke2(p1: Any?) {
        val transmission = p1 as Transmission?
        val holder = target as PhotoDetailViewHolder
        // A null transmission or an unlisted status falls back to the delivered-date text.
        val stringRes = when (transmission?.transmissionStatus) {
            TransmissionStatus.SENT -> R.string.photo_transmission_status_sent
            TransmissionStatus.RECEIVED -> 2132019306
            TransmissionStatus.READ -> R.string.photo_transmission_status_read_date
            else -> R.string.photo_transmission_status_delivered_date
        }

        // The chosen status text is inserted as the format argument of the other-status string.
        holder.dateLabel.text =
            holder.context.getString(R.string.photo_transmission_status_other, holder.context.getString(stringRes))
    }

    private fun invoke3(p1: Any?) {
        val map = p1 as ArrayMap<String, ArrayList<MeetingFillablePdfHeader>>?
        val headerQuestionMap = target as MeetingDaoImpl
        headerQuestionMap.loadFormHeaders(map)
    }
}
