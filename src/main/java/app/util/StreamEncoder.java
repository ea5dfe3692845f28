/*
 * Wraps one object whose type depends on the constructor used, and each method casts value to the
 * type it needs. encode copies an InputStream into a file using a pooled buffer. then turns app
 * settings into a combined send task. add2 and addSpread treat value as an ArrayList to build a
 * flat list.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StreamEncoder implements u6.SuccessContinuation, I4.Encoder {

    /**
     * Holds a byte-array pool for encode, a CrashlyticsSettingsHolder for then, or an ArrayList
     * for add2 and addSpread; calling a method on the wrong kind throws ClassCastException.
     */
    public final Object value;

    public StreamEncoder(Object o) {
        value = o;
    }

    public StreamEncoder(int i) {
        value = new ArrayList<>(i);
    }

    public StreamEncoder(CrashlyticsSettingsHolder crashlyticsSettingsHolder, String str) {
        this.value = crashlyticsSettingsHolder;
    }

    @Override
    public boolean encode(Object obj, File outputFile, I4.Options encodeOptions) {
        InputStream inputStream = (InputStream) obj;
        L4.h_2 byteArrayPool = (L4.h_2) this.value;
        // Borrows a 65536-byte buffer. Every exit path (success, IOException and any other
        // throwable) hands it back through h.
        byte[] bArr = (byte[]) byteArrayPool.d(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputFile);
            // Reads until read returns -1 and writes only the bytes actually read, so a short
            // final chunk is not padded with stale buffer data.
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    // Ignore
                }
            }
            byteArrayPool.h(bArr);
            return false;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
            byteArrayPool.h(bArr);
            throw th;
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            // Ignore
        }
        byteArrayPool.h(bArr);
        return true;
    }

    @Override
    public u6.Task then(Object appSettings) {
        u6.A_2 task;
        // Without settings nothing is sent: the holder is not touched, and the task from
        // Tasks.e(null) is returned.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = u6.Tasks.e(null);
        } else {
            CrashlyticsSettingsHolder holderVar = (CrashlyticsSettingsHolder) this.value;
            // Builds the two tasks in this order and combines them with Tasks.f.
            u6.Task[] tasks = {
                    CrashlyticsController.a(holderVar.controller),
                    holderVar.controller.reportingCoordinator.f(null, holderVar.controller.e.a)
            };
            task = u6.Tasks.f((List<u6.Task>) Arrays.asList(tasks));
        }
        return task;
    }

    public void add2(Object obj) {
        ((ArrayList) value).add(obj);
    }

    public void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        // Null is ignored and empty arrays add nothing. For example, spreading {a, b} into [x]
        // gives [x, a, b].
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                ArrayList arrayList = (ArrayList) value;
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(arrayList, objArr);
            }
        } else if (obj instanceof Collection) {
            ((ArrayList) value).addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            // Collection is tested before Iterable so collections use bulk addAll. A plain
            // Iterator is drained by this call and cannot be reused afterwards.
            for (Object obj2 : (Iterable) obj) {
                ((ArrayList) this.value).add(obj2);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                ((ArrayList) this.value).add(it.next());
            }
        } else {
            // A single non-container value, such as a String, is rejected rather than added as one
            // element.
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
    }
}
