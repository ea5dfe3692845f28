/*
 * Service-level Hilt component whose one injection, for JhaActivityTemplateDownload, fills
 * authProvider from accountStoreProvider and apiClient from the apiClient provider, both read from
 * the AppComponent passed to the constructor.
 */
package app.injection2;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.internal.GeneratedComponent;

import com.solbetor.hcssmobile.safety.jha.JhaActivityTemplateDownload;

import app.jha.JhaActivityTemplateDownloadInjector;

public final class JhaDownloadInjector implements GeneratedComponent, ServiceComponent, JhaActivityTemplateDownloadInjector
{
    public final AppComponent component;

    public JhaDownloadInjector(AppComponent appComponent) {
        component = appComponent;

    }
    @Override
    public final void inject(JhaActivityTemplateDownload jhaFragmentActivity) {
        jhaFragmentActivity.authProvider = component.accountStoreProvider.get();
        jhaFragmentActivity.apiClient = component.apiClient.get();
    }
}
