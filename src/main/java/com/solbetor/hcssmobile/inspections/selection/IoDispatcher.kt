package com.solbetor.hcssmobile.inspections.selection

import javax.inject.Qualifier

/**
 * Marks the injected CoroutineDispatcher meant for blocking IO work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
