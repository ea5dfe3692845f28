/*
 * Logging environments numbered 0 through 3, returned by getNumber; LOG_ENVIRONMENT_PROD gives 3.
 */
package sessions;

import S7.f_2;

public enum LogEnvironment implements f_2 {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int value;

    LogEnvironment(int i) {
        this.value = i;
    }

    @Override // S7.f_2
    public int getNumber() {
        return this.value;
    }
}
