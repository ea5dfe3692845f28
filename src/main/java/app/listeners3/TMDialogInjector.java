/*
 * Entry point that injects a TMDialog's dependencies.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.TMDialog;

public interface TMDialogInjector {

    void injectTMDialog(TMDialog tMDialog);
}
