package app.injection2;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * The observation store of one account: its private preferences file and the event bus that
 * setting changes are posted to.
 */
public final class ChannelSearchAction {
    public final SharedPreferences prefs;
    public final EventBus eventBus;

    public ChannelSearchAction(SharedPreferences prefs, EventBus eventBus) {
        this.prefs = prefs;
        this.eventBus = eventBus;
    }
}
