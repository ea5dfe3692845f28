package observation;

import com.solbetor.hcssmobile.observation.ObservationActivity;

/**
 * Implementations fill the injected fields of the observation screen.
 */
public interface ObservationActivity_GeneratedInjector {
    void injectObservationActivity(ObservationActivity observationActivity);
}
