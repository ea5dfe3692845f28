/*
 * Contract over Stream Chat models. a takes an API key and device id, and e takes a PushMessage
 * plus an f_2 callback. f takes a flag and returns Unit. The others take a Device, a channel
 * message or an F_2.
 */
package proto.settings;

import Ad.F_2;

import kotlin.Unit;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Device;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.PushMessage;

public interface a_2 {

    void a(String apiKey, String deviceId);

    void b(Device device);

    void c();

    void d(Channel channel, Message message);

    void e(PushMessage pushMessage, f_2 onComplete);

    Unit f(boolean enabled);

    void g(F_2 event);
}
