/*
 * Injection hook that the form detail base activity casts its component to.
 */
package com.solbetor.hcssmobile.forms.detail;

public interface FormDetailInjector {
    void inject(FormDetailActivity activity);
}
