package app.chat4;

import com.solbetor.hcssmobile.landing.ChatLoadingActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChatLoadingInjectListener implements OnContextAvailableListener {

	/**
	 * This is the host class
	 */
	public final ChatLoadingActivityBase host;

	/**
	 * Constructs a new listener
	 *
	 * @param host Host class of listener
	 */
	public ChatLoadingInjectListener(ChatLoadingActivityBase host) {
		this.host = host;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// Inject the host class only once
		if (!host.injected) {
			// Set before inject runs, so a repeat callback returns early; the host must be a
			// ChatLoadingActivity or the cast throws.
			host.injected = true;
			((ChatLoadingInjector) host.generatedComponent()).inject((ChatLoadingActivity) host);
		}
	}
}
