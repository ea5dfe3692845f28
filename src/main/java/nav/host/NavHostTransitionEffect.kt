/*
 * Runs a predictive back gesture over a navigation back stack. The top entry and the one below it
 * are both prepared for transition, and each back event sets the transitioning flag and copies its
 * progress. When the event flow completes, the top entry is popped.
 */
package nav.host

import androidx.activity.BackEventCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavBackStackEntry
import T0.AnimatableFloat
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

class NavHostTransitionEffect(
   private val navState: QuantityBase,
   private val progress: AnimatableFloat,
   private val backStack: MutableState<List<NavBackStackEntry>>,
   private val transitioning: MutableState<Boolean>
) {

   class TransitionProgressCollector(
      private val transitioning: MutableState<Boolean>,
      private val progress: AnimatableFloat
   ) : FlowCollector<BackEventCompat> {
      public override suspend fun emit(backEvent: BackEventCompat) {
         transitioning.value = true
         val backProgress = backEvent.progress
         progress.value = backProgress
      }
   }

   public suspend operator fun invoke(scope: Flow<BackEventCompat>) {
      progress.value = 0.0f
      // Needs at least two entries: an empty stack fails the !! and a single entry fails the size
      // - 2 lookup.
      val fromEntry = backStack.value.lastOrNull()!!
      navState.state.prepareForTransition(fromEntry)
      val toEntry = backStack.value.get(backStack.value.size - 2)
      navState.state.prepareForTransition(toEntry)
      try {
         scope.collect(TransitionProgressCollector(transitioning, progress))
         transitioning.value = false
         navState.popBackStack(fromEntry, false)
      } catch (e: CancellationException) {
         transitioning.value = false
      }
   }
}
