/*
 * Dialog click handler that starts a gallery image pick for one entity.
 */
package com.solbetor.hcssmobile.forms.detail;

import android.content.DialogInterface;
import android.net.Uri;

public final class ImagePickClickListener implements DialogInterface.OnClickListener {
    public final FormDetailActivity activity;
    public final long entityId;

    public ImagePickClickListener(FormDetailActivity activity, long entityId) {
        this.activity = activity;
        this.entityId = entityId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        kotlin.Pair<Long, Uri> pending = new kotlin.Pair<>(this.entityId, Uri.EMPTY);
        activity.setPendingImage(pending);
        activity.getGalleryPickerLauncher().launch("image/*");
    }
}
