/*
 * Combines a component factory and a flag supplier with static helpers. As a factory it builds a
 * ServiceComponent from three container lookups; as a supplier it reads one of two measurement
 * flags chosen by type. The companion offers array edits that return new arrays, a
 * flow-to-LiveData adapter, collection builder helpers, a bit extractor and a view ancestry check.
 */
package app.util2

import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import builders.CollectionBuilder
import collections.TargetAction
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.p5_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import coroutines.Job
import coroutines.ScopeFactory
import coroutines.SupervisorJob
import dispatch.MainDispatcherLoader
import executor.TaskExecutor
import flags.FlagSupplier
import flow.FlowSource
import flow.ValueFlow
import lifecycle.BlockRunner
import lifecycle.CollectFlowBlock
import lifecycle.CoroutineLiveData
import services.ServiceClient
import services.ServiceCore
import java.util.Collections

open class ArrayUtils(type: Int) : ComponentFactory, FlagSupplier {
    @JvmField
    val type: Int = type

    /**
     * type plays no part here. Each call asks the container for all three dependencies and builds
     * a new component.
     */
    override fun create(container: ComponentContainer): Any? {
        return ServiceComponent(
            container.get(ServiceOptions::class.java),
            container.get(ServiceCore::class.java),
            container.get(ServiceClient::class.java)
        )
    }

    override fun get(): Any? {
        // Type 5 returns u() from one flag source. Any other type returns the other source's zza()
        // converted to Int.
        when (this.type) {
            5 -> return (p5_2.s.get() as o5_2).u()
            else -> return (F4_2.s.get() as E4_2).zza().toInt()
        }
    }

    companion object {
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the element at index: [a,b,c] with index 1 gives [a,c]. index must lie in 0
            // until size, and an empty array fails at once on a negative length.
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun removeRange(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the elements at index and index+1: [a,b,c,d] with index 1 gives [a,d]. The
            // call needs index+2 to be no greater than size.
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, a: Any?, b: Any?): Array<Any?> {
            // The tail is copied two slots to the right, then the gap is filled: [a,b] with index
            // 1 and x, y gives [a,x,y,b]. index may equal size, which appends.
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = a
            result[index + 1] = b
            return result
        }

        // Bit 0 of the mask selects the empty context instead of the given dispatcher.
        @JvmStatic
        fun asLiveData(flow: FlowSource, dispatcher: CoroutineDispatcher?, mask: Int): CoroutineLiveData<Any?> {
            // context is null only if bit 0 is clear and dispatcher is null, in which case the !!
            // below throws.
            var context: CoroutineContext? = dispatcher
            if ((mask and 1) != 0) {
                context = EmptyCoroutineContext.INSTANCE
            }
            val block = CollectFlowBlock(flow, null)
            val liveData = CoroutineLiveData<Any?>()
            val parentJob = context!!.get(Job.Key.INSTANCE)
            val supervisor = SupervisorJob(parentJob)
            // CoroutineContext plus lets later elements replace earlier ones of the same key. So a
            // dispatcher in the given context overrides the immediate main dispatcher.
            val scope = ScopeFactory.create(MainDispatcherLoader.dispatcher.immediate().plus(context).plus(supervisor))
            liveData.blockRunner = BlockRunner(liveData, block, 5000L, scope, TargetAction(liveData, 2))
            // A ValueFlow's current value is published before any collection starts. setValue is
            // used on the main thread and postValue elsewhere, since LiveData allows setValue only
            // on the main thread.
            if (flow is ValueFlow) {
                if (TaskExecutor.getInstance().delegate.isMainThread()) liveData.setValue(flow.value) else liveData.postValue(flow.value)
            }
            return liveData
        }

        @JvmStatic
        fun newBuffer(): CollectionBuilder<Any?> {
            return CollectionBuilder<Any?>(10)
        }

        @JvmStatic
        fun markAndReturn(builder: CollectionBuilder<*>): CollectionBuilder<*> {
            // checkIsMutable runs before the read-only flag is set. An empty builder is still
            // marked read-only, but the shared EMPTY instance is returned instead of it.
            builder.checkIsMutable()
            builder.isReadOnly = true
            return if (builder.size <= 0) CollectionBuilder.EMPTY else builder
        }

        @JvmStatic
        fun extractBits(i: Int, i1: Int): Int {
            // Infix calls group left to right, so this is (i shr i1) and 31: the five bits
            // starting at bit i1. Example: i=224 and i1=5 give 7.
            return i shr i1 and 0x1F
        }

        @JvmStatic
        fun isDescendantOf(linearLayout: LinearLayout, child: View?): Boolean {
            var current: View?
            current = child
            // The walk starts at child itself and climbs parents until one is not a View, such as
            // the view root. A null child returns false.
            while (current != null) {
                if (current === linearLayout) {
                    return true
                }
                val parent: ViewParent? = current.parent
                current = if (parent is View) parent as View else null
            }
            return false
        }

        @JvmStatic
        fun clearAt(index: Int, array: Array<Any?>) {
            // Indexes at or past the end are ignored; a negative index still throws.
            if (index < array.size) {
                array[index] = null
            }
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // The list is immutable, holds exactly one element, and may hold null.
            val list: List<Any?> = Collections.singletonList(element)
            return list
        }
    }
}
