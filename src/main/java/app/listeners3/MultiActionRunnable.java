/*
 * For kind 0, shows the CyroLiaActivity's date picker dialog under the tag "tag_copy_date_picker".
 * DelegatingRunnable shows the same dialog under "tag_change_date_picker", and only the tag
 * differs. Other kinds do nothing.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

public final class MultiActionRunnable implements Runnable {
    public final int m_kind;
    public final Object m_target;

    public MultiActionRunnable(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.m_kind) {
            case 0: {
                CyroLiaActivity activity = (CyroLiaActivity)this.m_target;
                activity.getDatePickerDialog().show(activity.getSupportFragmentManager(), "tag_copy_date_picker");
                return;
            }
        }
    }
}
