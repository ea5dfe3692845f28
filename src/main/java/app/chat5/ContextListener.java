package app.chat5;

import com.solbetor.hcssmobile.chat.ChatActivity;

public final class ContextListener implements h.b_2 {

    public final GeneratedComponentActivity owner;

    public ContextListener(GeneratedComponentActivity generatedComponentActivity) {

        this.owner = generatedComponentActivity;
    }

    @Override
    public final void a(f.i_2 context) {
        // The injected flag makes the body run once, even if more than one context becomes
        // available.
        if (!owner.injected) {
            owner.injected = true;
            // Both casts throw if the component is not a ChatMarker or the owner is not a
            // ChatActivity.
            ChatMarker component = (ChatMarker) owner.g();
            ChatActivity activity = (ChatActivity) owner;
            component.getClass();
        }
    }
}
