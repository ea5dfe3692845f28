/*
 * One callback object serves several roles, and each method casts the shared target field to the
 * type that method needs. Only the methods whose cast matches what target holds can run. Calling
 * any other method fails at its cast.
 */
package dalvalio.presets

import Cj.g_2
import F.d0_2
import M.c_2
import dalvalio.results.CaptureResult
import app.util.SettingsContinuation
import mj.e_2
import pi.b_2
import y.P0_2
import java.io.File

/**
 * Shared callback; [target] holds the object each callback casts to what it needs.
 */
class CaptureSessionCallback : c_2<Void?>, b_2<Any?> {

    /**
     * The no-argument constructor leaves target null until it is assigned.
     */
    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    fun resolve(file_name: g_2): e_2? {
        // A null target is turned into UninitializedPropertyAccessException. A non-null target of
        // another type fails the cast instead.
        val resolver : SettingsContinuation? = target as SettingsContinuation?;
        if (resolver == null) {
            throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized")
        }
        return resolver.resolveClass(file_name)
    }

    override fun a(t: Throwable) {
        d0_2.c("ProcessingCaptureSession", "open session failed ", t)

        // Here target must be a P0_2, on which close is called before a.
        val bindings = target as P0_2
        bindings.close()
        bindings.a()
    }

    override fun accept(it: Any?) {
        // A null item still produces a CaptureResult, with its file left null.
        val file = it as File?;
        val observedHolder = (target as PresetConfig).captureResults;
        val result = CaptureResult();
        result.file = file;
        observedHolder.listener(result);
    }

    override fun onSuccess(result: Void?) {
    }

    /**
     * JvmField exposes target to Java as a plain field, with no getter or setter.
     */
    @JvmField
    var target : Any? = null;
}
