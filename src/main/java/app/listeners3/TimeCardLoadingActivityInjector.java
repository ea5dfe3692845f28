/*
 * Cast target used by TimeCardLoadingActivityContextListener to inject the loading activity.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.TimeCardLoadingActivity;

public interface TimeCardLoadingActivityInjector {
    void inject(TimeCardLoadingActivity intern);
}
