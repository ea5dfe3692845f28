package app.filemanager;

import android.net.Uri;

import app.chat5.AdjustImageCoroutine;
import app.chat5.CreateImageFileCoroutine;
import app.chat5.UploadProfilePhotoContinuation;

import java.io.File;

/**
 * Kotlin suspend convention: the last argument is the caller's continuation, and the Object return
 * is the value or the suspension marker.
 */
public interface FileManager {
    Object copyFile(File file, AdjustImageCoroutine adjustImageCoroutine);

    Object copyUriToFile(Uri uri, AdjustImageCoroutine adjustImageCoroutine);

    Object createImageFile(CreateImageFileCoroutine createImageFileCoroutine);

    Object getFileFromUri(Uri uri, String str, AdjustImageCoroutine adjustImageCoroutine);

    Object saveFile(File file, UploadProfilePhotoContinuation uploadProfilePhotoContinuation);
}
