/*
 * Base activity that registers a context-available listener in its constructor. When the context
 * arrives, inject hands this activity to the generated component's onTimeCardActivity, and the
 * injected flag makes this run once.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class HiltCyroLiaActivity extends BaseActivity {
    public boolean injected = false;

    public HiltCyroLiaActivity() {
        addOnContextAvailableListener(new CyroLiaActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((TimeCardActivityCallback) generatedComponent()).onTimeCardActivity((CyroLiaActivity) this);
        }
    }
}
