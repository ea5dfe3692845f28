package app.ui.binding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Rooted at a TableLayout. headerRow is a separate TableRow field.
 */
public final class TableFormBinding implements ViewBinding {
    public final TextInputEditText fourthInput;
    public final TableRow headerRow;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TableLayout root;
    public final TextInputEditText thirdInput;
    public final TextView totalLabel;

    /**
     * The four TextInputEditText arguments share a type, so a swapped pair compiles. Pass them
     * first to fourth in parameter order.
     */
    public TableFormBinding(TableLayout root, TableRow headerRow, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextView totalLabel) {
        this.root = root;
        this.headerRow = headerRow;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.totalLabel = totalLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
