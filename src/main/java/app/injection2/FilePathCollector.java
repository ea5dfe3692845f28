package app.injection2;

import java.io.File;
import java.util.ArrayList;

public final class FilePathCollector implements pi.b_2 {
    public final Object paths;

    public FilePathCollector(Object list) {
        this.paths = list;
    }

    /**
     * paths must be an ArrayList and each item a File; otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public void accept(Object o) {
        File file = (File) o;
        ((ArrayList) this.paths).add(file.getAbsolutePath());
    }
}
