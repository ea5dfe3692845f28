/*
 * Click handler for a tag row's button. With deleteRequested false every click inserts a tag. With
 * it true, a click removes the newest stored row for this quantity and tag, or inserts when
 * tagCount is zero.
 */
package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.TagDialog;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class TagDeleteClickListener implements View.OnClickListener {

    public final TagDialog.TagViewHolder tagDialog;

    public final boolean deleteRequested;

    public TagDeleteClickListener(TagDialog.TagViewHolder tagDialog, boolean deleteRequested) {
        this.tagDialog = tagDialog;
        this.deleteRequested = deleteRequested;
    }

    @Override
    public final void onClick(View view) {
        if (this.deleteRequested) {
            // A zero count means there is no row to delete, so the click inserts instead.
            if (this.tagDialog.tagCount == 0) {
                this.tagDialog.insertTag();
                return;
            }
            // Removes only the most recently added row for this quantity and tag
            this.tagDialog.queryHandler.startDelete(1, null, CyroLiaContract.QuantityTagUris.quantityTagUri, "ixnotia_quantity_tag._id IN (SELECT _id FROM ixnotia_quantity_tag WHERE quantity_id=? AND tag_guid=? ORDER BY _id DESC LIMIT 1)", new String[]{String.valueOf(this.tagDialog.quantityId), this.tagDialog.tagGuid});
            return;
        }
        this.tagDialog.insertTag();
    }

}
