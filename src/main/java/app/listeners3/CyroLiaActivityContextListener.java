package app.listeners3;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Passes context availability on to inject, which injects only once.
 */
public final class CyroLiaActivityContextListener implements OnContextAvailableListener {
    public final HiltCyroLiaActivity owner;

    public CyroLiaActivityContextListener(HiltCyroLiaActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
