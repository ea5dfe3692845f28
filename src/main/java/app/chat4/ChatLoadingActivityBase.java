package app.chat4;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import f.i_2;

/**
 * Base class that injects the chat loading activity once its context is available
 */
public abstract class ChatLoadingActivityBase extends i_2 implements Yc.c_2 {
	public Vc.f_2 viewModelLifecycle;
	public volatile Vc.a_2 componentManager;
	public final Object componentLock = new Object();

	public boolean injected = false;

	public ChatLoadingActivityBase() {
		// Registered in the constructor so the listener exists before the context becomes
		// available.
		addOnContextAvailableListener(new ChatLoadingInjectListener(this));
	}

	@Override
	public final Vc.a_2 L() {
		// Double-checked locking: volatile makes the instance visible to other threads, and the
		// lock ensures only one is built.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new Vc.a_2(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final Object g() {
		return L().g();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return Uc.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Otherwise viewModelLifecycle stays null, which onDestroy checks before clearing f.
		if (getApplication() instanceof Yc.b_2) {
			viewModelLifecycle = L().b();
			if (viewModelLifecycle.a()) {
				viewModelLifecycle.f = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (viewModelLifecycle != null) {
			viewModelLifecycle.f = null;
		}
	}
}
