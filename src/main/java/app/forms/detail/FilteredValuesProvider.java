package app.forms.detail;

import T0.B1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import com.solbetor.hcssmobile.forms.detail.AttachmentList.FormFieldItem.FormFieldValue;

public final class FilteredValuesProvider implements Xi.a_2 {

    public final FormFieldValue item;
    public final Object allowed;

    public FilteredValuesProvider(FormFieldValue formFieldValue, Collection collection) {
        this.item = formFieldValue;
        this.allowed = collection;
    }

    @Override
    public final Object invoke() {
        Set selectedSet;
        String str = this.item.selectedOptions;
        // A null selectedOptions skips parsing and yields Li.z_2.f.
        if (str != null) {
            Iterable parts = (Iterable) nk.u_2.P(str, new String[]{";"});
            ArrayList arrayList = new ArrayList();
            for (Object next : parts) {
                String part = (String) next;
                // Parts that are empty or missing from allowed are dropped before the set is
                // built.
                if (part.length() > 0 && ((Collection) this.allowed).contains(part)) {
                    arrayList.add(next);
                }
            }
            selectedSet = Li.v_2.J0(arrayList);
        } else {
            selectedSet = Li.z_2.f;
        }
        return Oh.l_2.q(selectedSet, B1_2.a);
    }
}
