/*
 * Routes one view click to one of three handlers, chosen by the mode given at construction, and
 * casts the stored target to the type that handler needs. Mode 0 opens a photo-source dialog whose
 * buttons go to the camera, the gallery picker or cancel. Mode 1 flips a row's checked flag in the
 * copy-schedule adapter and redraws that row. Any other mode forwards the row's item id to the
 * schedule adapter. A target of the wrong type for its mode fails with a ClassCastException on
 * click.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solbetor.hcssmobile.fragments.PhotosFragment;
import com.solbetor.hcssmobile.ixnotia.CopyScheduleDialog;
import com.solbetor.hcssmobile.ixnotia.view.ScheduleRecyclerView;
import com.solbetor.hcssmobile.R;

/**
 * Click listener shared by several screens; {@code mode} selects the handling
 * (0 = photos fragment, 1 = copy-schedule row, otherwise schedule row).
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Its runtime type must match mode: PhotosFragment for 0, ResourceViewHolder for 1,
     * ScheduleViewHolder otherwise.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PhotosFragment f = (PhotosFragment) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(f.requireActivity());
                builder.setTitle(R.string.photos_dialog_title);
                builder.setMessage(R.string.photos_dialog_message);
                builder.setPositiveButton(R.string.photo_source_camera, new CameraPickerListener(f));
                builder.setNegativeButton(R.string.gallery, new PhotosConfirmClickListener(f));
                builder.setNeutralButton(android.R.string.cancel, new DialogCancelClickListener());
                Dialog dialog = builder.create();
                // Tapping outside the dialog dismisses it as a cancel.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                return;
            }
            case 1: {
                CopyScheduleDialog.ResourceViewHolder h = (CopyScheduleDialog.ResourceViewHolder) target;
                CopyScheduleDialog.ResourceAdapter adapter = h.adapter;
                long rid = h.getItemId();
                // Entries without a stored state count as checked.
                boolean b = adapter.checkedStates.containsKey(Long.valueOf(rid)) ? ((Boolean) adapter.checkedStates.get(Long.valueOf(rid))).booleanValue() : true;
                // Example: a row with no entry reads as checked, so its first click stores false
                // and its second stores true.
                adapter.checkedStates.put(Long.valueOf(rid), Boolean.valueOf(!b));
                adapter.notifyItemChanged(h.getAbsoluteAdapterPosition());
                return;
            }
            default: {
                ScheduleRecyclerView.ScheduleViewHolder h = (ScheduleRecyclerView.ScheduleViewHolder) target;
                long itemId = h.getItemId();
                h.getAdapter().onItemClick(itemId);
                return;
            }
        }
    }
}
