/*
 * Declares no members; it only extends HdmProvider.ProviderDependencies under another name.
 */
package com.solbetor.hcssmobile.provider;

public interface HdmProviderContract extends HdmProvider.ProviderDependencies {
}
