/*
 * Bundles several callbacks over one untyped value: resetting a worker's metrics, filling an
 * employee name into a signing dialog, opening a message thread, passing results on, and a
 * pre-capture step that waits for a camera result with a timeout when flash is required. The
 * captureOnce code only chooses where accept sends its result.
 */
package app.callbacks

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.camera.CapturePipeline
import app.camera.check.ResultChecker
import calvotor.MessageListViewModel
import app.concurrent.ObservableFuture
import app.futures.FutureAdapter
import app.futures.util.AsyncTransform
import app.futures.util.ImmediateFuture
import app.futures.util.TimeoutSource
import app.observation.ObservationImagesHandler
import app.rx.ValueConsumer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import java.util.concurrent.TimeUnit

class TaskCallbackHandler(val any: Any?, val captureOnce: Int) : SynchronizationGuard.CriticalSection<Any?>, MessageListView.B_2, ValueConsumer, sdk.dalnolio.io.d6.e_2, AsyncTransform {
    override fun execute(): Any? {
        (any as UploadWorker).metricsStore.reset()
        return null
    }

    fun onEmployeeSelected(bundle: Bundle) {
        val fragment = any as SignInspectionDialogFragment
        // Throws if the dialog's view binding is already gone; a missing employee sets the text to
        // null.
        val binding = fragment.binding!!
        val employee = fragment.coreDao.getEmployee(bundle.getLong("employee_id"))
        (binding.primaryView as AppCompatTextView).setText(employee?.name)
    }

    override fun b(message: Message?) {
        (any as MessageListViewModel).onEvent(MessageListViewModel.Event.OpenThread(message))
    }

    override fun accept(result: Any?) {
        // Code 3 sends the result to the observation images handler; every other code casts both
        // values to the types the other branch expects.
        when (captureOnce) {
            3 -> (any as ObservationImagesHandler).invoke(result)
            else -> sdk.dalnolio.io.n8.c_2.c(any as sdk.dalnolio.io.n8.c_2, result as sdk.dalnolio.io.g9.g0_2)
        }
    }

    override fun apply(onStart: Any?): ObservableFuture {
        val flashRequired = onStart as Boolean?
        val task = any as CapturePipeline.PreCaptureTask
        // A null flag counts as false and gives an already completed empty future.
        return if (true == flashRequired) {
            val timeoutNanos = task.timeoutNanos
            val checker = ResultChecker()
            // toMillis truncates, so 1_500_999 ns becomes 1 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = CapturePipeline.ResultListener(checker)
            val control = task.control
            control.addResultListener(listener)
            val removeTask = IndexedTask(2, control, listener)
            val completionFuture = listener.future
            // The IndexedTask built from the control and listener runs on the control's executor
            // once the result future completes.
            completionFuture.delegate.addListener(removeTask, control.executor)
            FutureAdapter.getFuture(TimeoutSource(completionFuture, task.executor, timeoutMillis))
        } else {
            ImmediateFuture.NullValue.EMPTY
        }
    }
}
