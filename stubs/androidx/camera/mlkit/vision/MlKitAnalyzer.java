/*
 * Stands in for CameraX's ML Kit bridge (androidx.camera:camera-mlkit-vision, class
 * androidx.camera.mlkit.vision.MlKitAnalyzer), which no registry reached here serves. Only the
 * members the app calls: the analyzer built from the detectors, the target coordinate system, the
 * executor and the consumer, and Result.getValue. Each frame is handed to every detector; once all
 * have answered, the consumer gets their results (or errors) on the executor and the frame is closed.
 */
package androidx.camera.mlkit.vision;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(List<Detector<?>> detectors, int targetCoordinateSystem, Executor executor,
            Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    @androidx.camera.core.ExperimentalGetImage
    public final void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        List<Task<?>> tasks = new ArrayList<>();
        for (Detector<?> detector : detectors) {
            tasks.add(detector.process(image, rotation));
        }
        Tasks.whenAllComplete(tasks).addOnCompleteListener(executor, done -> {
            Map<Detector<?>, Object> values = new HashMap<>();
            Map<Detector<?>, Throwable> throwables = new HashMap<>();
            for (int i = 0; i < detectors.size(); i++) {
                Task<?> task = tasks.get(i);
                if (task.isSuccessful()) {
                    values.put(detectors.get(i), task.getResult());
                } else {
                    throwables.put(detectors.get(i), task.getException());
                }
            }
            imageProxy.close();
            consumer.accept(new Result(values, throwables));
        });
    }

    @Override
    public final int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> throwables;

        Result(Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> throwables) {
            this.values = values;
            this.throwables = throwables;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            if (!values.containsKey(detector) && !throwables.containsKey(detector)) {
                throw new IllegalArgumentException("The detector does not exist");
            }
            return (T) values.get(detector);
        }
    }
}
