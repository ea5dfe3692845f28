/*
 * RxJava Consumer that appends each emitted File's absolute path to the ArrayList it was given; a
 * non-File item throws ClassCastException.
 */
package app.injection2;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;

public final class FilePathCollector implements Consumer<Object> {
    public final Object paths;

    public FilePathCollector(Object list) {
        this.paths = list;
    }

    @Override
    public void accept(Object o) {
        File file = (File) o;
        ((ArrayList) this.paths).add(file.getAbsolutePath());
    }
}
