/*
 * Adds no members of its own and inherits all five CoreProviderComponent getters.
 */
package com.solbetor.hcssmobile.core;

public interface CoreComponent extends CoreProvider.CoreProviderComponent {
}
