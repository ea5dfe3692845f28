package chat.extensions

import androidx.collection.a_2
import androidx.collection.s_2
import app.chat7.isPermanent
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.J4_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import java.util.Date
import p0.M0_2
import p0.o_2
import p0.p_2
import app.measurement2.I_2
import t3.J_2
import t3.L_2

/**
 * Every chunk passed to fn holds at most this many entries.
 */
private const val MAX_CHUNK_SIZE = 999

/**
 * Returns the date the message was created on the server, or the date it was created locally
 * when the server date is not set.
 */
public fun Message.getEffectiveDate(): Date? = createdAt ?: createdLocallyAt

/**
 * Creates a float [o_2] holding [value] and a velocity of [offset].
 */
internal fun floatAnimationState(value: Float, offset: Float = 0f) =
    o_2(M0_2.a_6, value, p_2(offset), Long.MIN_VALUE, Long.MIN_VALUE, false)

/**
 * Creates a copy of [o_2]
 */
internal fun o_2<Float, p_2>.copy(
    value: Float = this.s.value,
    offset: Float = (this.A as p_2).a,
): o_2<Float, p_2> =
    o_2(f, value, p_2(offset), f0, t0, u0)

/**
 * Returns a [Message] with new `cid` and all nested replies updated recursively.
 */
internal fun Message.withCid(newCid: String): Message = copy(
    cid = newCid,
    replyTo = replyTo?.withCid(newCid),
)

/**
 * Returns the effective date of the message or [default] in case none is defined yet.
 */
internal fun Message.dateOrDefault(default: Date): Date = getEffectiveDate() ?: default

internal fun Message.withSyncStatus(error: Boolean): Message {
    val syncStatus = if (error) SyncStatus.IN_PROGRESS else SyncStatus.SYNC_NEEDED
    val createdLocallyAt = createdLocallyAt ?: Date()
    return copy(syncStatus = syncStatus, createdLocallyAt = createdLocallyAt)
}

/**
 * Marks the message as needing sync, or as permanently failed when [error] is permanent.
 */
internal fun Message.withSyncError(error: fi.a_2): Message {
    val syncStatus =
        if (error.isPermanent()) SyncStatus.FAILED_PERMANENTLY else SyncStatus.SYNC_NEEDED
    return copy(
        syncStatus = syncStatus,
        createdLocallyAt = createdLocallyAt ?: Date(),
    )
}

/**
 * Processes a map in chunks of at most [MAX_CHUNK_SIZE] entries.
 *
 * @param isSelection whether to include values in chunks or keys only
 * @param fn the processing function to apply to each chunk
 */
internal fun <K, V> processInChunks(
    map: a_2<K, V?>,
    isSelection: Boolean,
    fn: (a_2<K, V?>) -> Unit,
) {
    // n counts the entries in the current chunk
    var n = 0

    // One chunk instance is reused and cleared after each flush, so fn must not keep it after
    // returning.
    var chunk = a_2<K, V?>(MAX_CHUNK_SIZE)

    (0 until map.size).forEach { index ->
        if (isSelection) chunk[map.keyAt(index)] = map.valueAt(index) else chunk[map.keyAt(index)] = null
        n++
        if (n == MAX_CHUNK_SIZE) {
            fn.invoke(chunk)
            // For key-only chunks, whatever values fn stored in the chunk are written back into
            // map under the same keys.
            if (!isSelection) map.putAll(chunk)
            chunk.clear()
            n = 0
        }
    }

    // This flushes the last partial chunk. 2000 entries give chunks of 999, 999 and 2; an empty
    // map never calls fn.
    if (n > 0) {
        fn.invoke(chunk)
        if (!isSelection) map.putAll(chunk)
    }
}

/**
 * Processes a sparse array in chunks of at most [MAX_CHUNK_SIZE] entries.
 *
 * @param isSelection whether to include values in chunks or keys only
 * @param fn the processing function to apply to each chunk
 */
internal fun <V> processSparseInChunks(
    map: s_2<V?>,
    isSelection: Boolean,
    fn: (s_2<V?>) -> Unit,
) {
    // n counts the entries in the current chunk
    var n = 0

    var chunk = s_2<V?>(MAX_CHUNK_SIZE)

    (0 until map.l()).forEach { index ->
        if (isSelection) chunk.i(map.h(index), map.m(index)) else chunk.i(map.h(index), null)
        n++
        if (n == MAX_CHUNK_SIZE) {
            fn.invoke(chunk)
            // Values fn placed in the chunk are copied back into map key by key.
            if (!isSelection) for (i in 0 until chunk.l()) map.i(chunk.h(i), chunk.m(i))
            chunk.c()
            n = 0
        }
    }

    if (n > 0) {
        fn.invoke(chunk)
        if (!isSelection) for (i in 0 until chunk.l()) map.i(chunk.h(i), chunk.m(i))
    }
}

/**
 * Builds a [J_2] by applying [optionsBuilder] to a new [L_2] and copying its state
 * into the builder's options.
 *
 * @param optionsBuilder A lambda function with [L_2] as its receiver.
 * @return A configured [J_2] object.
 */
internal fun buildNavOptions(
    optionsBuilder: L_2.() -> Unit,
): J_2 {
    val builder = L_2()
    optionsBuilder.invoke(builder)
    val optionsBuilderImpl = builder.a
    optionsBuilderImpl.a = builder.b
    optionsBuilderImpl.b = builder.c
    val popUpToRoute = builder.e
    // A popUpTo route takes precedence over a numeric id: the id is set to -1 and the route is
    // used instead.
    if (popUpToRoute != null) {
        optionsBuilderImpl.d = popUpToRoute
        optionsBuilderImpl.c = -1
        optionsBuilderImpl.e = builder.f
        optionsBuilderImpl.f = builder.g
    } else {
        optionsBuilderImpl.c = builder.d
        optionsBuilderImpl.d = null
        optionsBuilderImpl.e = builder.f
        optionsBuilderImpl.f = builder.g
    }
    val route = optionsBuilderImpl.d
    val navOptions: J_2
    if (route != null) {
        // the destination id is derived from the route's deep link
        val routeId = ("android-app://androidx.navigation/" + route).hashCode()
        navOptions = J_2(
            optionsBuilderImpl.a,
            optionsBuilderImpl.b,
            routeId,
            optionsBuilderImpl.e,
            optionsBuilderImpl.f,
            optionsBuilderImpl.g,
            optionsBuilderImpl.h,
        )
        // The route itself is kept alongside the derived id.
        navOptions.j = route
    } else {
        navOptions = J_2(
            optionsBuilderImpl.a,
            optionsBuilderImpl.b,
            optionsBuilderImpl.c,
            optionsBuilderImpl.e,
            optionsBuilderImpl.f,
            optionsBuilderImpl.g,
            optionsBuilderImpl.h,
        )
    }
    return navOptions
}

/** Passes a [Throwable], wrapped in an [Exception], to [Pb.c_2]. */
class ThrowableReporter : pi.b_2<Throwable>, I_2 {
    override fun accept(e: Throwable) {
        Pb.c_2.b()
        val wrapped = Exception(e)
        Pb.c_2.f(wrapped)
    }

    override fun zza(): Any? = (G4_2.s.get() as J4_2).t()
}
