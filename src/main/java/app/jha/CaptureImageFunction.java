package app.jha;

/**
 * first is the owner. second is a list whose element 0 supplies the capture options.
 * The app keeps its JHA signature fragment and the signature's content URI here; the merged
 * camera library branch (the take-picture function over the capture pipeline) is not built.
 */
public final class CaptureImageFunction {
    public final Object first;
    public final Object second;

    public CaptureImageFunction(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
