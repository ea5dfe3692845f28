package actions

import android.content.ContentUris
import android.view.View
import app.injection2.NetworkUtils
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.material.MaterialDetailFragment
import com.solbetor.hcssmobile.material.provider.MaterialContract

/** Click listener for [target]; kind 4, the material entry's cost code tag button, is the only kind its callers use. */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Opens the cost code tag picker for the entry; the picked tag's guid is written to the
     * entry's cost_code_tag_guid, which the entry loader reads back as the button's text.
     */
    override fun onClick(v: View?) {
        val fragment = target as MaterialDetailFragment
        val store = fragment.sessionHelper.configStore
        NoteIndexDialog.newInstance(
            store.getCurrentBusinessUnitFor(fragment.context),
            store.getCurrentJobFor(fragment.context),
            NoteIndexDialog.NoteIndexType.COST_CODE_TAG,
            NetworkUtils.EntityType.TimecardQuantity,
            ContentUris.withAppendedId(MaterialContract.MaterialEntryContract.contentUri, fragment.entryId),
            "cost_code_tag_guid"
        ).show(fragment.parentFragmentManager, "note_index_picker")
    }
}
