/*
 * Builds AndroidX CursorLoaders whose queries use the content resolver from the dependency
 * injector rather than the platform one. ContextCursorLoader overrides getContext to return a
 * DatabaseContextWrapper around the application context, and that wrapper's getContentResolver
 * asks DependencyInjector for its resolver on every call.
 */
package app.data;

import injection.DependencyInjector;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

public final class CursorLoaders {

    /**
     * A cursor loader whose queries go through the injected content resolver.
     */
    public final ContextCursorLoader createLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Arguments go straight through to the CursorLoader constructor; the factory keeps no
        // state of its own.
        return new ContextCursorLoader(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public static final class ContextCursorLoader extends androidx.loader.content.CursorLoader {
        public final DatabaseContextWrapper wrappedContext;

        public ContextCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            super(context, uri, projection, selection, selectionArgs, sortOrder);
            // Wraps the application context rather than the one passed in, and getContext returns
            // this wrapper for the loader's whole life.
            this.wrappedContext = new DatabaseContextWrapper(context.getApplicationContext());
        }

        @Override
        public final Context getContext() {
            return wrappedContext;
        }
    }

    // Hands out the injected content resolver instead of the platform one
    public static final class DatabaseContextWrapper extends ContextWrapper {
        @Override
        public final ContentResolver getContentResolver() {
            // The resolver is fetched from the injector of the base context each time, not cached
            // in the wrapper.
            return DependencyInjector.get(this.getBaseContext()).contentResolver();
        }

        public DatabaseContextWrapper(Context base) {
            super(base);
        }
    }
}
