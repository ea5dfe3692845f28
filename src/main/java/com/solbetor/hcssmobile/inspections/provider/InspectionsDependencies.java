/*
 * Adds no members to InspectionsProvider.ProviderDependencies; it re-exposes those getters.
 */
package com.solbetor.hcssmobile.inspections.provider;

public interface InspectionsDependencies extends InspectionsProvider.ProviderDependencies {
}
