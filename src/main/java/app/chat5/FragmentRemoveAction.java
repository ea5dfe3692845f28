/*
 * Two actions share one class, chosen by kind. Kind 0 invokes the stored Function1 with null. Any
 * other kind removes the stored MultiSelectPickerFragment through its parent fragment manager.
 */
package app.chat5;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solbetor.hcssmobile.forms.detail.MultiSelectPickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentRemoveAction implements Function0 {
    public final int kind;
    public final Object target;

    public FragmentRemoveAction(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((Object) null);
                break;
            default:
                Fragment fragment = (MultiSelectPickerFragment) this.target;
                // getParentFragmentManager throws IllegalStateException when the fragment is not
                // attached, so this branch needs an attached fragment.
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.remove(fragment);
                // commit() schedules the removal instead of running it at once, and it throws if
                // the host state has already been saved.
                transaction.commit();
                break;
        }
        return Unit.INSTANCE;
    }
}
