/*
 * Base for Parcelable factories that build a Fragment of a chosen subclass, with its arguments
 * Bundle supplied by the subclass's createArguments.
 */
package fragment.factory;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public abstract class ParcelableFragmentFactory<E extends Fragment> implements Parcelable {
    public final <T extends E> T createFragment(Context context, Class<T> fragmentClass) {
        // The cast is unchecked; the instance is created from the class name with the Bundle from
        // createArguments.
        return (T) Fragment.instantiate(context, fragmentClass.getName(), createArguments(context));
    }

    public abstract Bundle createArguments(Context context);
}
