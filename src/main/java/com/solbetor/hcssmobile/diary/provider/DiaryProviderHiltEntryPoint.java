package com.solbetor.hcssmobile.diary.provider;

import Qc.b_2;

/**
 * Adds no members; it only repeats the annotation on the provider's dependency interface.
 */
@b_2
public interface DiaryProviderHiltEntryPoint extends DiaryProvider.DiaryProviderDependencies {
}
