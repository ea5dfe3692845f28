package app.filemanager;

import com.solbetor.hcssmobile.utility.BaseActivity;

/**
 * An interface to inject com.solbetor.hcssmobile.utility.BaseActivity
 */
public interface BaseActivityInjector {
	/**
	 * Receives the utility BaseActivity whose dependencies are to be supplied.
	 */
	void inject(BaseActivity activity);
}
