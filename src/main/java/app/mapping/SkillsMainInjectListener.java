/*
 * Context-available callback that delegates to the activity's inject(), which does the once-only
 * skills main injection.
 */
package app.mapping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SkillsMainInjectListener implements OnContextAvailableListener {
    public final SkillsMainBaseActivity activity;

    public SkillsMainInjectListener(SkillsMainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
