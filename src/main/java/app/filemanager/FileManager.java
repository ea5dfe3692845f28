/*
 * Kotlin suspend functions as seen from Java: each method takes a trailing Continuation and
 * resolves to a File, except saveFile, which resolves to a Boolean.
 */
package app.filemanager;

import android.net.Uri;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileManager {
    Object copyFile(File file, Continuation<? super File> continuation);

    Object copyUriToFile(Uri uri, Continuation<? super File> continuation);

    Object createImageFile(Continuation<? super File> continuation);

    Object getFileFromUri(Uri uri, String str, Continuation<? super File> continuation);

    Object saveFile(File file, Continuation<? super Boolean> continuation);
}
