/*
 * Runs once as a coroutine body and submits the current query. If queryState holds a non-null
 * string, it sets the view model's selectedTabMutable to null and then passes the query and
 * isMultiSelect to onSubmit. create copies the captured values into a fresh instance with a new
 * continuation, and invoke runs that copy at once. The body never suspends, so it finishes in a
 * single step and returns Unit.
 */
package app.chat5;

import androidx.compose.runtime.MutableState;

import io.getstream.chat.android.models.User;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.AddChannelKt$AddChannelScreen$1$1", f = "AddChannel.kt", l = {}, m = "invokeSuspend")
public final class AddChannelSubmitCoroutine extends SuspendLambda implements Function2 {
    public final ChannelListViewModel viewModel;
    public final Function2<String, Boolean, Unit> onSubmit;
    public final boolean isMultiSelect;
    public final MutableState queryState;

    public AddChannelSubmitCoroutine(ChannelListViewModel viewModel, Function2 onSubmit, boolean isMultiSelect, MutableState queryState, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.onSubmit = onSubmit;
        this.isMultiSelect = isMultiSelect;
        this.queryState = queryState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The scope argument obj is not kept. Only the four captured fields and the new completion
        // carry over into the copy.
        MutableState state = queryState;
        return (Continuation<Unit>) (Continuation) new AddChannelSubmitCoroutine(viewModel, onSubmit, isMultiSelect, state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddChannelSubmitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that holds a failure is rethrown here, before any state is read or
        // changed.
        ResultKt.throwOnFailure(obj);
        Set<User> users = EmployeeList.users;
        // A null query means there is nothing to submit, so the selected tab and the callback are
        // both left alone.
        if ((String) queryState.getValue() != null) {
            // The tab is cleared before onSubmit runs, so anything the callback reads from
            // selectedTabMutable already sees null.
            viewModel.selectedTabMutable.setValue(null);
            String query = (String) queryState.getValue();
            Boolean multi = isMultiSelect;
            onSubmit.invoke(query, multi);
        }
        return Unit.INSTANCE;
    }
}
