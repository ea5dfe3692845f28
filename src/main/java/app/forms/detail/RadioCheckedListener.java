/*
 * Radio group listener that records a yes or no answer for the bound field. It maps two checked
 * button ids to the strings "Yes" and "No" and sends each, with the field id, to
 * updateAnnotationText.
 */
package app.forms.detail;

import android.widget.RadioGroup;

import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioQuestionViewHolder adapter;
    public final FormFieldItem item;

    public RadioCheckedListener(RadioQuestionViewHolder radioQuestionViewHolder, FormFieldItem formFieldItem) {
        this.adapter = radioQuestionViewHolder;
        this.item = formFieldItem;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the answer
        // unchanged.
        if (checkedId != 2131429515) {
            if (checkedId == 2131431011) {
                this.adapter.answerUpdatedListener.updateAnnotationText(((FormFieldItem.FormFieldValue) this.item).id, "Yes");
            }
        } else {
            this.adapter.answerUpdatedListener.updateAnnotationText(((FormFieldItem.FormFieldValue) this.item).id, "No");
        }
    }
}
