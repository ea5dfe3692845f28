package app.transmission;

import com.solbetor.hcssmobile.settings.TransmissionFragment;

/**
 * Implementations fill the injected fields of the transmission list.
 */
public interface TransmissionFragmentInjector {
    void injectTransmissionFragment(TransmissionFragment transmissionFragment);
}
