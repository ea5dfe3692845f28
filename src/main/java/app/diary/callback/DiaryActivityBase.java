/*
 * Base for DiaryActivity that injects its dependencies once. The constructor registers a
 * context-available listener, and inject() hands the activity to the generated component, with the
 * injected flag turning repeat calls into no-ops.
 */
package app.diary.callback;

import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

import app.injection.ActivityContextListener;

public abstract class DiaryActivityBase extends BaseActivity {
    public boolean injected = false;

    public DiaryActivityBase() {
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DiaryActivityInjector) generatedComponent()).injectDiaryActivity((DiaryActivity) this);
        }
    }
}
