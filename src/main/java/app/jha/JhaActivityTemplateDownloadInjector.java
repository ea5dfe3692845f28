/*
 * Lets the service component inject a JhaActivityTemplateDownload's dependencies.
 */
package app.jha;

import com.solbetor.hcssmobile.safety.jha.JhaActivityTemplateDownload;

public interface JhaActivityTemplateDownloadInjector {
    void inject(JhaActivityTemplateDownload jhaActivityTemplateDownload);
}
