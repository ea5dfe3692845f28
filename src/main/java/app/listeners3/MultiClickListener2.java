/*
 * Click handler that dispatches on kind across five actions on different targets: opening the pay
 * class dialog from the time card fragment, starting chat on the dashboard, opening a meeting
 * attendee's signature dialog, saving a number dialog's value through the content resolver, and
 * clearing a photo's drawing before scheduling background work. Kind 1, like any value other than
 * 0, 2, 3 or 4, takes the photo branch, so target must match whichever branch the kind selects.
 */
package app.listeners3;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import app.args.ArgsBundles;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.meetingdetail.MeetingItemViewHolder;
import app.model3.MeetingAttendee;
import app.timecard2.TimeCardDialogListener;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.dialogs.NumberDialog;
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog;
import com.solbetor.hcssmobile.ixnotia.PayClassDialog;
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;
import com.solbetor.hcssmobile.views.FingerPaintView;
import photo.detail.PhotoDetailViewHolder;

import java.util.ArrayList;

public final class MultiClickListener2 implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int kind;
    public final Object target;

    public MultiClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        final Object obj = this.target;
        switch (this.kind) {
            case 0:
                CyroLiaFragment fragment = (CyroLiaFragment) obj;
                // The pay class dialog opens only with a time card and a nonzero employee id; in
                // every case the action menu is closed afterwards.
                if (fragment.getCard() != null && fragment.employeeId != 0) {
                    long timeCardId = fragment.getCard().timeCardId();
                    long employeeId = fragment.employeeId;
                    Bundle args = ArgsBundles.withLong(timeCardId, "args_time_card_id");
                    args.putLong("args_time_card_employee_id", employeeId);
                    PayClassDialog payClassDialog = new PayClassDialog();
                    payClassDialog.setArguments(args);
                    payClassDialog.show(fragment.getFragmentManager(), null);
                }
                fragment.binding.actionMenu.close(true);
                return;
            case 2:
                int i = DashboardActivity.DEFAULT_VALUE;
                ((DashboardActivity) obj).onChatClick();
                return;
            case 3:
                MeetingItemViewHolder holder = (MeetingItemViewHolder) obj;
                MeetingAttendee meetingAttendee = holder.item;
                if (meetingAttendee != null) {
                    // The holder's selected flag is passed as extra_editable; the attendee id is
                    // put only when non-null, so the dialog can receive a bundle without it.
                    boolean z = holder.selected;
                    Bundle bundle = new Bundle();
                    Long l = meetingAttendee.getId();
                    if (l != null) {
                        bundle.putLong("meeting_attendee_id", l.longValue());
                    }
                    bundle.putBoolean("extra_editable", z);
                    MeetingSignatureDialog meetingSignatureDialog = new MeetingSignatureDialog();
                    meetingSignatureDialog.setArguments(bundle);
                    meetingSignatureDialog.show(holder.getDialogHandler().getSupportFragmentManager(), "signature_dialog");
                    return;
                }
                return;
            case 4:
                NumberDialog numberDialog = (NumberDialog) obj;
                numberDialog.getClass();
                ContentValues values = new ContentValues();
                String s = numberDialog._currentValue;
                // Null, empty, the dash string and a lone dot all count as no value: the column is
                // set to 0 with the empty-flag column set to 1 when that flag column exists, and
                // to null otherwise.
                if (s == null || s.isEmpty() || numberDialog._currentValue.equals(numberDialog.getString(R.string.dash)) || numberDialog._currentValue.equals(".")) {
                    values.put(numberDialog._columnName, numberDialog._emptyColumnName == null ? null : 0);
                    String str = numberDialog._emptyColumnName;
                    if (str != null) {
                        values.put(str, 1);
                    }
                } else {
                    try {
                        // Any other text is parsed as a double, for example "12.5" stores 12.5,
                        // and the empty-flag column, when present, is cleared to 0.
                        values.put(numberDialog._columnName, Double.valueOf(Double.parseDouble(numberDialog._currentValue)));
                        String str2 = numberDialog._emptyColumnName;
                        if (str2 != null) {
                            values.put(str2, 0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("User attempted to parse: \"" + numberDialog._currentValue + "\" as double.");
                        return;
                    }
                }
                // The update targets the dialog's uri with no selection and runs on the calling
                // thread before the dialog is dismissed.
                numberDialog.getContext().getContentResolver().update(numberDialog._uri, values, null, null);
                numberDialog.dismiss();
                return;
            default:
                PhotoDetailViewHolder viewHolder = (PhotoDetailViewHolder) obj;
                FingerPaintView fingerPaintView = viewHolder.paintView;
                fingerPaintView.getClass();
                // Replacing the path list and invalidating erases the drawn strokes on screen at
                // once; the remaining work runs on RxJava's io scheduler through
                // BackgroundActionTask with kind 2.
                fingerPaintView.paths = new ArrayList<>();
                fingerPaintView.invalidate();
                Schedulers.io().scheduleDirect(new BackgroundActionTask(viewHolder, 2));
                return;
        }
    }
}
