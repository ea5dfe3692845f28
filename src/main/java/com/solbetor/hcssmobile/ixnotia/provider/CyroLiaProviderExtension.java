package com.solbetor.hcssmobile.ixnotia.provider;

/**
 * Declares no members of its own. Everything comes from `ProviderEntryPoint`.
 */
@Qc.b_2
public interface CyroLiaProviderExtension extends CyroLiaProvider.ProviderEntryPoint {
}
