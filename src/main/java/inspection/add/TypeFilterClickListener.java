/*
 * When the dialog button it is attached to is clicked, asks the fragment's view model to save the
 * hidden types. The same happens whichever button index was pressed.
 */
package inspection.add;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.inspections.add.TypeFilterDialogFragment;

public final class TypeFilterClickListener implements DialogInterface.OnClickListener {
    public final TypeFilterDialogFragment fragment;

    public TypeFilterClickListener(TypeFilterDialogFragment typeFilterDialogFragment) {
        this.fragment = typeFilterDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.getViewModel().saveHiddenTypes();
    }
}
