/*
 * Context-available callback that delegates to the activity's inject(), which does the once-only
 * skills detail injection.
 */
package app.mapping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SkillsDetailInjectListener implements OnContextAvailableListener {
    public final SkillsDetailBaseActivity activity;

    public SkillsDetailInjectListener(SkillsDetailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
