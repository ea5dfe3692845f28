package com.solbetor.hcssmobile.forms.selection

import app.forms.model.ListItem
import com.solbetor.hcssmobile.R
import app.model3.FormEnum
import app.model3.TransmissionStatus

/**
 * The send state a form is filtered by on the selection screen.
 */
enum class FormStatus(val stringId: Int) {
    UNSENT(R.string.form_status_unsent),
    SENT(R.string.form_status_sent),
    REQUIRES_SIGNATURE(R.string.form_status_requires_signature);

    /**
     * Whether the form is in this state: hybrid forms that need a signature, are not ready to send
     * and have synced at least once require a signature; any other form is sent once its
     * transmission succeeded, or when it has synced and holds no transmission status.
     */
    fun contains(form: ListItem.Item): Boolean = of(form) == this

    companion object {
        val count = values().size

        private fun of(form: ListItem.Item): FormStatus =
            if (form.formEnum == FormEnum.HYBRID && form.isSignatureRequired && !form.readyToSend && form.lastSyncTimestamp != 0L) {
                REQUIRES_SIGNATURE
            } else if (form.transmissionStatus != TransmissionStatus.SUCCESSFUL &&
                (form.transmissionStatus != null || form.lastSyncTimestamp == 0L)) {
                UNSENT
            } else {
                SENT
            }
    }
}
