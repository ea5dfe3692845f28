package app.callbacks2

import androidx.compose.runtime.MutableState
import app.dao.IncidentDaoImpl
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.chat.ui3.ItemKeyLambda
import app.chat.ui3.NullInvoker
import io.getstream.chat.android.models.Member
import io.getstream.result.Result
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment

// Single-argument callback; [kind] selects which action runs against [target].
class FunctionDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 returns the looked-up string and every other kind returns Unit. Any kind other than 0
     * and 1 falls to the job-array branch, so target and argument must match that branch's types.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val label = (target as FormFilterFragment).getString(p1 as Int); FormFilterFragment.dateFormatter; label }
        // Only a successful result sets the flag. A failed one leaves it unchanged, so this never
        // resets it to false.
        1 -> { if ((p1 as Result<*>).isSuccess) (target as MutableState<Boolean>).value = true; Unit }
        else -> { val set = p1 as androidx.collection.LongSparseArray<app.ui3.JobSelectionItem>; (target as IncidentDaoImpl).loadJobs(set); Unit }
    }
}
