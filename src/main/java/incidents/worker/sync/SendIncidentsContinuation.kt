/*
 * Resumes the worker's sendPendingIncidents: fields keep the function's locals alive across
 * suspension points, label marks where to continue, and invokeSuspend stores the resumed result
 * before calling the function again with this object. The file-level suppression allows extending
 * the standard library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package incidents.worker.sync

import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import retrofit2.Response

// Holds the state that IncidentSyncWorker.sendPendingIncidents keeps between suspensions.
internal class SendIncidentsContinuation(val worker: IncidentSyncWorker, continuation: Continuation<Any?>?) :
   ContinuationImpl(continuation) {
   var countRef: kotlin.jvm.internal.Ref.IntRef? = null
   var iterator: Iterator<*>? = null
   var response: Response<*>? = null
   var savedLong: Long = 0L
   /**
    * Holds the value or exception delivered by the latest resumption.
    */
   var result: Result<Any?> = Result.success(null)
   var label: Int = 0
   var savedWorker: IncidentSyncWorker? = null

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // Flags the continuation as resumed so sendIncidents picks up from its saved state.
      this.label = this.label or Int.MIN_VALUE
      // Returns COROUTINE_SUSPENDED if the function suspends again, otherwise its final value.
      return worker::sendPendingIncidents.startCoroutineUninterceptedOrReturn(this)
   }
}
