package app.listeners3;

import app.activity.ContextOwner;
import app.contextaware.OnContextAvailableListener;

/**
 * Passes context availability on to injectActivity, which injects only once.
 */
public final class CyroLiaActivityContextListener implements OnContextAvailableListener {
    public final HiltCyroLiaActivity owner;

    public CyroLiaActivityContextListener(HiltCyroLiaActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(ContextOwner context) {
        owner.injectActivity();
    }
}
