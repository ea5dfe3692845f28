/*
 * Hilt entry point that inherits every lookup of the material provider.
 */
package com.solbetor.hcssmobile.material.provider;

public interface MaterialProviderComponentEntryPoint extends MaterialProvider.MaterialProviderEntryPoint {}
