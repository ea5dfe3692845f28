/*
 * A Hilt entry point that adds nothing to CyroLiaProvider.ProviderEntryPoint and inherits its
 * accessors.
 */
package com.solbetor.hcssmobile.ixnotia.provider;

@dagger.hilt.EntryPoint
public interface CyroLiaProviderExtension extends CyroLiaProvider.ProviderEntryPoint {
}
