/*
 * Callback that, on its first call for a host, marks the host injected, then casts host.g() to
 * QuantityBase and the host to ComposeTestActivity; later calls do nothing.
 */
package app.filemanager;

import com.solbetor.hcssmobile.utility.ComposeTestActivity;

public final class ComposeTestInjectListener implements h.b_2 {
	public final EmployeeDeleteFactory host;

	public ComposeTestInjectListener(EmployeeDeleteFactory host) {
		this.host = host;
	}

	@Override
	public final void a(f.i_2 activity) {
		// Runs only once per host
		if (!host.injected) {
			host.injected = true;
			QuantityBase injector = (QuantityBase) host.g();
			ComposeTestActivity composeTestActivity = (ComposeTestActivity) host;
			injector.getClass();
		}
	}
}
