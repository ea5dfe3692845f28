package sessions;

import android.os.Messenger;

/**
 * Declares one operation that links a Messenger with a lifecycle client connection.
 */
public interface MessengerConnector {
    void connect(Messenger messenger, LifecycleClient.Connection connection);
}
