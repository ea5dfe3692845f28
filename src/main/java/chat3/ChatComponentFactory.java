/*
 * Interface for creating a set of components used together with the chat SDK, plus a nested
 * Factory that builds one such interface for a given current User.
 */
package chat3;

import Od.b_2;
import Od.c_2;
import Od.d_2;
import Od.e_2;
import Od.f_2;
import Od.g_2;
import Od.q_2;
import Od.r_2;

import io.getstream.chat.android.models.User;

public interface ChatComponentFactory {

    interface Factory {
        ChatComponentFactory create(User currentUser);
    }

    d_2 createClient();
    r_2 createSettings();
    e_2 createReader(g_2 options);
    c_2 createFilter(g_2 options);
    q_2 createWriter();
    /**
     * The channel state is the only component built from both the options and a preference
     * manager.
     */
    b_2 createChannelState(g_2 options,
                                     f_2 preferenceManager);
    Od.a_2 createStateStore();
}
