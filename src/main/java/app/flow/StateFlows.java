/*
 * Exposes loading, error and data as three untyped StateFlow streams.
 */
package app.flow;

import kotlinx.coroutines.flow.StateFlow;

public interface StateFlows {
    StateFlow loadingState();
    StateFlow errorState();
    StateFlow dataState();
}
