package app.chat4;

import com.solbetor.hcssmobile.landing.ChatLoadingActivity;

/**
 * An interface to inject com.solbetor.hcssmobile.landing.ChatLoadingActivity
 */
public interface ChatLoadingInjector {
	/**
	 * ChatLoadingInjectListener casts the host's component to this type and calls this once.
	 */
	void inject(ChatLoadingActivity activity);
}
