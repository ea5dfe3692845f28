/*
 * Single-method contract for injecting dependencies into a given TimeCardGridFragment.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment;

public interface TimeCardGridFragmentInjector {
    void inject(TimeCardGridFragment intern);
}
