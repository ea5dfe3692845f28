/*
 * Callbacks for a selected rubber stamp, given by label alone or with its Obj.
 */
package annot.listeners;

import com.soldebex.sdf.Obj;

public interface RubberStampListener {
    void onRubberStampSelected(String stampLabel);

    void onRubberStampSelected(String stampLabel, Obj stampObj);
}
