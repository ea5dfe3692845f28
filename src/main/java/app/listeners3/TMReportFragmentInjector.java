/*
 * Entry point that injects a TMReportFragment's dependencies.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.TMReportFragment;

public interface TMReportFragmentInjector {

    void injectTMReportFragment(TMReportFragment tMReportFragment);
}
