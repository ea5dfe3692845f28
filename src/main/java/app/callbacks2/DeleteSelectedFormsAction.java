/*
 * Deletes, as a coroutine body, every stored form whose id is in the view model's selected-id set,
 * then replaces that set with an empty one. For each selected id it scans the current forms list
 * for the item with that id and picks the DAO calls from that item's formEnum ordinal. create
 * makes a new instance bound to the same view model, and invoke runs create and then
 * invokeSuspend, so every launch starts from its own instance. KindedDialogClickListener kind 0
 * launches it in the view model's scope.
 */
package app.callbacks2;

import app.forms.model.ListItem;

import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solbetor.hcssmobile.forms.selection.FormSelectionViewModel$deleteSelectedForms$1", f = "FormSelectionViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectedFormsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FormFilterViewModel viewModel;

    // Arity 2 matches Function2: the coroutine scope and the continuation.
    public DeleteSelectedFormsAction(FormFilterViewModel formSelectionViewModel, kotlin.coroutines.Continuation<? super DeleteSelectedFormsAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = formSelectionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteSelectedFormsAction(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteSelectedFormsAction) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; the body has no suspension point, so it runs
        // in one pass.
        kotlin.ResultKt.throwOnFailure(obj);

        // Selected form IDs
        var selectedFormIds = this.viewModel.getSelectedFormIds().getValue();
        if (selectedFormIds != null) {
            for (Long l : selectedFormIds) {
                long formId = l.longValue();

                // Form list
                var forms = this.viewModel.getForms().getValue();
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
                    int ordinal = toDelete.formEnum.ordinal();
                    long j = toDelete.id;
                    // Ordinals 0 and 1 drop the answers before the recorded form; an ordinal above
                    // 3 throws, which stops the loop and skips the reset below.
                    switch (ordinal) {
                        case 0, 1 -> {
                            this.viewModel.getFormDao().deleteAnswers(j);
                            this.viewModel.getFormDao().deleteRecordedForm(j);
                        }
                        case 2, 3 -> this.viewModel.getFormDao().deleteRecordedForm(j);
                        default ->  throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
            }
        }

        // Reset selectedFormIds
        this.viewModel.getSelectedFormIds().setValue(new LinkedHashSet<>());
        return kotlin.Unit.INSTANCE;
    }
}
