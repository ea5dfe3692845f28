package C;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of the button row (layout button_table_row): the row is a single Button.
 */
public final class ApiResponse implements ViewBinding {
    public final Button rootView;

    private ApiResponse(Button rootView) {
        this.rootView = rootView;
    }

    @Override
    public Button getRoot() {
        return rootView;
    }

    public static ApiResponse bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ApiResponse((Button) rootView);
    }
}
