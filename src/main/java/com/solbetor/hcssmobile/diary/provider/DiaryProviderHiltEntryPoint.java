/*
 * Hilt entry point that exposes the provider's dependency getters by inheriting them.
 */
package com.solbetor.hcssmobile.diary.provider;

import dagger.hilt.EntryPoint;

@EntryPoint
public interface DiaryProviderHiltEntryPoint extends DiaryProvider.DiaryProviderDependencies {
}
