package app.callbacks2;

import app.forms.model.ListItem;

import com.solbetor.hcssmobile.forms.selection.FormSelectionViewModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Deletes every selected form that is still in forms, then clears the selection.
 */
@Qi.e_2(c = "com.solbetor.hcssmobile.forms.selection.FormSelectionViewModel$deleteSelectedForms$1", f = "FormSelectionViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectedFormsAction extends Qi.i_2 implements Xi.p_2 {

    public final FormSelectionViewModel viewModel;

    public DeleteSelectedFormsAction(FormSelectionViewModel formSelectionViewModel, Oi.d_2<? super DeleteSelectedFormsAction> continuation) {
        super(2, (Oi.d_2) continuation);
        this.viewModel = formSelectionViewModel;
    }

    @Override
    public final Oi.d_2<Ki.H_2> create(Object obj, Oi.d_2<?> continuation) {
        return (Oi.d_2<Ki.H_2>) (Oi.d_2) new DeleteSelectedFormsAction(this.viewModel, (Oi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSelectedFormsAction) (Object) create((pk.F_2) obj, (Oi.d_2) obj2)).invokeSuspend(Ki.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pi.a_2 coroutineSingletons = Pi.a_2.COROUTINE_SUSPENDED;
        Ki.s_2.b(obj);

        // Selected form IDs
        var selectedFormIds = (Set<Long>) this.viewModel.selectedFormIds.d();
        // With no selection nothing is deleted, but the selection is still reset below.
        if (selectedFormIds != null) {
            for (Long l : selectedFormIds) {
                long formId = l.longValue();

                // Form list
                var forms = (List<ListItem.Item>) this.viewModel.forms.d();
                ListItem.Item toDelete = null;

                if (forms != null) {
                    for (Object entry : forms) {
                        if (((ListItem.Item) entry).id == formId) {
                            toDelete = (ListItem.Item) entry;
                            break;
                        }
                    }
                }

                if (toDelete != null) {
                    // Ordinals 0 and 1 delete the answer before the form, while 2 and 3 delete
                    // only the form. Any other ordinal throws, which stops the loop and leaves the
                    // selection unreset.
                    int ordinal = toDelete.formEnum.ordinal();
                    long j = toDelete.id;
                    switch (ordinal) {
                        case 0, 1 -> {
                            this.viewModel.formDao.deleteAnswer(j);
                            this.viewModel.formDao.deleteForm(j);
                        }
                        case 2, 3 -> this.viewModel.formDao.deleteForm(j);
                        default ->  throw new Ki.n_2();
                    }
                }
            }
        }

        // Reset selectedFormIds
        this.viewModel.selectedFormIds.l(new LinkedHashSet<>());
        return Ki.H_2.a;
    }
}
