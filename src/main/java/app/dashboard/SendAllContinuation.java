/*
 * Coroutine body that sends the dashboard's selected transactions. It reads the current value of
 * the view model's warnings list and keeps the entries whose selected field is true. Each kept
 * entry becomes a SendManager.Transaction carrying its associated id, transaction type, formatted
 * date and job id, and the whole list goes to SendManager.processTransactions in one call. invoke
 * builds a fresh instance through create and runs the body straight through, since it has no
 * suspension point.
 */
package app.dashboard;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import account.SendManager;

import transaction.SendableTransaction;

import com.solbetor.hcssmobile.dashboard.DashboardViewModel;

@DebugMetadata(
        c = "com.solbetor.hcssmobile.dashboard.DashboardViewModel$sendAll$1",
        f = "DashboardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SendAllContinuation extends SuspendLambda implements Function2 {
    public final DashboardViewModel viewModel;

    public SendAllContinuation(DashboardViewModel viewModel, Continuation<? super SendAllContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendAllContinuation(viewModel, (Continuation<? super SendAllContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendAllContinuation) (Object) create((CoroutineScope) obj, (Continuation<Unit>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is read or sent.
        ResultKt.throwOnFailure(obj);

        // Send all selected transactions.
        SendManager sendManager = viewModel.sendManager;
        // The list is read once, when the coroutine runs, and filtered right away, so selections
        // changed afterwards are not included.
        List<SendableTransaction> list = viewModel.getWarnings().getValue();
        Collection selected;
        if (list != null) {
            selected = new ArrayList<SendableTransaction>();
            for (SendableTransaction transaction : list) {
                if (transaction.selected) {
                    selected.add(transaction);
                }
            }
        } else {
            // A null warnings value becomes an empty list, so processTransactions is still called,
            // with no entries.
            selected = EmptyList.INSTANCE;
        }
        sendManager.getClass();
        // collectionSizeOrDefault returns the size of selected because it is a Collection, so the
        // list is presized to the exact count; the 10 applies only to iterables that are not
        // collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (SendableTransaction sendableTransaction : (Iterable<SendableTransaction>) selected) {
            arrayList.add(new SendManager.Transaction(
                    sendableTransaction.associatedId,
                    sendableTransaction.transactionTypeEnum,
                    sendableTransaction.formattedDate,
                    sendableTransaction.jobId
            ));
        }
        sendManager.processTransactions(arrayList);
        return Unit.INSTANCE;
    }
}
