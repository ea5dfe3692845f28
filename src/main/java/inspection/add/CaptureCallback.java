/*
 * Adapts two asynchronous operations to a completer-based future resolver, chosen by kind. kind 1
 * installs an encoding callback, tied to the completer, on an encoder session's video encoder.
 * Every other kind submits a still-capture callback to a quantity tag. The returned string labels
 * the operation.
 */
package inspection.add;

import capture.QuantityValue;

import video.EncodingCallback;
import video.EncoderSession;

import encoding.VideoEncoder;

import imaging.CapturePipeline;
import imaging.StillCaptureCallback;

import sources.ListItemSource;

public final class CaptureCallback implements futures.FutureAdapter.Resolver {
    public final int kind;
    public final Object source;

    public CaptureCallback(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    /**
     * This constructor ignores the request and fixes kind at 2, so attachCompleter always takes
     * the still-capture branch.
     */
    public CaptureCallback(CapturePipeline.Request request, QuantityValue.QuantityTag quantityTag) {
        this.kind = 2;
        this.source = quantityTag;
    }

    @Override // futures.FutureAdapter.Resolver
    public Object attachCompleter(futures.FutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1:
                EncoderSession session = (EncoderSession) this.source;
                VideoEncoder encoder = session.encoder;
                EncodingCallback callback = new EncodingCallback(session, completer);
                ListItemSource executor = session.executor;
                // Callback and executor are assigned together under the encoder's lock, so code
                // that reads both under that lock sees a matching pair.
                synchronized (encoder.lock) {
                    encoder.encoderCallback = callback;
                    encoder.callbackExecutor = executor;
                }
                return "videoEncodingFuture";
            default:
                ((QuantityValue.QuantityTag) this.source).submit(new StillCaptureCallback(completer));
                return "submitStillCapture";
        }
    }
}
