package app.dao

import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity

// Callback with two variants: kind 0 passes a relation map on to the DAO that fetches it;
// any other kind handles the ID of a newly added form and opens the form detail screen.
class FormsResultHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Both branches cast without checking. Kind 0 needs a RelationFetchingDao target and
            // an s_2 value, and any other kind needs an AddFormsActivity and a Long. A mismatch
            // throws ClassCastException.
            0 -> (target as RelationFetchingDao).fetchRelations(castRelations(value))
            else -> handleInsertResult(target as AddFormsActivity, value as Long)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> castRelations(value: Any?): T = value as T

    private fun handleInsertResult(activity: AddFormsActivity, insertedId: Long) {
        // -1 marks a failed insert: a short snackbar is shown and no screen opens.
        if (insertedId == -1L) {
            Snackbar.make(
                activity.binding.rootLayout,
                R.string.notification_insert_record_failure,
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        activity.openRecordedForm(insertedId)
    }

    private fun AddFormsActivity.openRecordedForm(insertedId: Long) {
        val intent = Intent(this, FormDetailActivity::class.java)
            .putExtra("extra_recorded_form_id", insertedId)
        startActivity(intent)
    }
}
