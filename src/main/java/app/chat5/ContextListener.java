/*
 * Context listener for a GeneratedComponentActivity that acts once: on the first callback it sets
 * owner.injected, then fetches the component as ChatMarker.
 */
package app.chat5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.chat.ChatActivity;

public final class ContextListener implements OnContextAvailableListener {

    public final GeneratedComponentActivity owner;

    public ContextListener(GeneratedComponentActivity generatedComponentActivity) {

        this.owner = generatedComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Later callbacks find injected already true and do nothing; the casts throw if the owner
        // is not a ChatActivity.
        if (!owner.injected) {
            owner.injected = true;
            ChatMarker component = (ChatMarker) owner.generatedComponent();
            ChatActivity activity = (ChatActivity) owner;
            component.getClass();
        }
    }
}
