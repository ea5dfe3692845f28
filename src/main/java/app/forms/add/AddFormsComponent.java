package app.forms.add;

import com.solbetor.hcssmobile.forms.add.AddFormsActivity;

/**
 * Implementations fill the injected fields of the add-form screen.
 */
public interface AddFormsComponent {
    void injectAddFormsActivity(AddFormsActivity activity);
}
