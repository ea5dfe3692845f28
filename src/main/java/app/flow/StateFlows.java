package app.flow;

import sk.a0_2;

/**
 * Loading, error and data states are exposed as separate streams.
 */
public interface StateFlows {
    a0_2 loadingState();
    a0_2 errorState();
    a0_2 dataState();
}
