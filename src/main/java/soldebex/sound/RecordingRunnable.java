/*
 * Records audio on a background thread for a sound annotation view. If the view's AudioRecord is
 * initialized, it opens a FileOutputStream from the view's Q0 and y0, starts recording, and
 * schedules x1 on r1 after 100 ms. It then loops while G0 stays set and the thread is not
 * interrupted. Each buffer goes through SoundAnnotView.a: every other byte of the result is sent
 * to v1, and the full result is appended to the file. Afterwards the recorder is stopped, released
 * and cleared.
 */
package soldebex.sound;

import android.media.AudioRecord;
import android.os.Message;
import android.util.Log;

import com.soldebex.pdf.widget.SoundAnnotView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class RecordingRunnable implements Runnable {
    public final SoundAnnotView view;

    public RecordingRunnable(SoundAnnotView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // -16 is Process.THREAD_PRIORITY_AUDIO, which favours this thread so reads keep pace with
        // the recorder.
        android.os.Process.setThreadPriority(-16);
        AudioRecord recorder = this.view.w0;
        // State 1 is AudioRecord.STATE_INITIALIZED. For a null or uninitialized recorder, only the
        // error at the end is logged and no file is opened.
        if (recorder != null && recorder.getState() == 1) {
            FileOutputStream stream;
            try {
                SoundAnnotView owner = this.view;
                stream = new FileOutputStream(owner.Q0, owner.y0);
            } catch (FileNotFoundException e) {
                // A failed open leaves stream null, but recording still starts below.
                e.printStackTrace();
                stream = null;
            }
            SoundAnnotView owner = this.view;
            int bufferSize = owner.B0;
            byte[] buffer = new byte[bufferSize];
            owner.w0.startRecording();
            // Removing before posting leaves at most one pending x1 on r1 if run is entered again.
            this.view.r1.removeCallbacks(this.view.x1);
            this.view.r1.postDelayed(this.view.x1, 100L);
            int loaded = SoundAnnotView.z1;
            Log.v("com.soldebex.pdf.widget.SoundAnnotView", "Start recording");
            long samplesRead = 0L;
            // With a null stream the read loop and close are skipped, yet the recorder started
            // above is still stopped and released below.
            if (stream != null) {
                // G0 is checked before each read, so clearing it elsewhere ends the loop after at
                // most one more buffer.
                while (this.view.G0 && !Thread.interrupted()) {
                    int read = this.view.w0.read(buffer, 0, bufferSize);
                    // The logged total is the sum of read's return values, which are byte counts
                    // for a byte buffer.
                    samplesRead += (long) read;
                    // -3 is AudioRecord.ERROR_INVALID_OPERATION
                    if (-3 != read) {
                        try {
                            byte[] data = SoundAnnotView.a(buffer);
                            byte[] visualizerData;
                            if (data == null) {
                                visualizerData = null;
                            } else {
                                // keep every other byte for the visualizer
                                visualizerData = new byte[data.length / 2];
                                int target = 0;
                                // For a 6-byte result, bytes at indexes 0, 2 and 4 fill the 3-byte
                                // visualizer array.
                                for (int index = 0; index < data.length; index++) {
                                    if ((index & 1) == 0) {
                                        visualizerData[target] = data[index];
                                        target++;
                                    }
                                }
                            }
                            if (visualizerData != null) {
                                Message message = new Message();
                                message.obj = Arrays.copyOf(visualizerData, visualizerData.length);
                                this.view.v1.sendMessage(message);
                            }
                            if (data != null) {
                                stream.write(data);
                                // L0 becomes true once any data has reached the file.
                                this.view.L0 = true;
                            }
                        } catch (IOException e) {
                            // A write failure on one buffer is only logged, and the loop goes on
                            // with the next read.
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            SoundAnnotView current = this.view;
            AudioRecord activeRecorder = current.w0;
            // M0 guards teardown so stop and release run once. It is cleared only after w0 has
            // been set to null.
            if (activeRecorder != null && !current.M0) {
                current.M0 = true;
                activeRecorder.stop();
                this.view.w0.release();
                SoundAnnotView released = this.view;
                released.w0 = null;
                released.M0 = false;
            }
            int loadedAgain = SoundAnnotView.z1;
            Log.v("com.soldebex.pdf.widget.SoundAnnotView",
                    String.format("Recording stopped. Samples read: %d", Long.valueOf(samplesRead)));
            return;
        }
        int loaded = SoundAnnotView.z1;
        Log.e("com.soldebex.pdf.widget.SoundAnnotView", "Audio Record can't initialize!");
    }
}
