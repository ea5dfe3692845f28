package util;

public final class MathUtils {

    private MathUtils() {
    }

    /**
     * Moves from origin toward end by fraction of the distance between end and start:
     * origin + (end - start) * fraction.
     */
    public static float lerp(float end, float start, float fraction, float origin) {
        return origin + ((end - start) * fraction);
    }
}
