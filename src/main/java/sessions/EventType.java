/*
 * Session event kinds, each with a fixed number that getNumber returns; SESSION_START gives 1.
 */
package sessions;

import S7.f_2;

public enum EventType implements f_2 {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    EventType(int i) {
        this.value = i;
    }

    @Override // S7.f_2
    public int getNumber() {
        return this.value;
    }
}
