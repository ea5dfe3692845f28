/*
 * Holds either three view groups for a view binding or an intent's data URI, action and mime type,
 * with kind telling which. The view-group constructor takes kind from its caller, while the intent
 * constructor always sets kind 2. getRoot and toString both switch on kind to decide how to cast
 * the untyped fields.
 */
package app.ui.binding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding

/**
 * Either a view binding (kinds 0 and 1) or a deep link request (kind 2) built from an
 * intent's URI, action and mime type.
 */
public class NavDeepLinkRequest : ViewBinding {

    /**
     * Kind 0 makes getRoot cast target to CoordinatorLayout, other kinds cast it to LinearLayout,
     * and kind 2 makes toString describe a deep link.
     */
    @JvmField public val kind: Int
    @JvmField public val target: Any?
    @JvmField public val action: Any?
    @JvmField public val type: Any?

    public constructor(rootView: ViewGroup, firstView: ViewGroup, secondView: ViewGroup, kind: Int) {
        this.kind = kind
        target = rootView
        action = firstView
        type = secondView
    }

    public constructor(intent: Intent) {
        kind = KIND_NAV_DEEP_LINK
        target = intent.data
        action = intent.action
        type = intent.type
    }

    public override fun getRoot(): View {
        when (kind) {
            0 -> return target as CoordinatorLayout
            else -> return target as LinearLayout
        }
    }

    public override fun toString(): String {
        when (kind) {
            KIND_NAV_DEEP_LINK -> {
                // Null parts are skipped, so an intent with only a URI and an action gives
                // "NavDeepLinkRequest{ uri=… action=… }".
                val sb = StringBuilder("NavDeepLinkRequest{")
                (target as Uri?)?.let {
                    sb.append(" uri=")
                    sb.append(it.toString())
                }
                (action as String?)?.let {
                    sb.append(" action=")
                    sb.append(it)
                }
                (type as String?)?.let {
                    sb.append(" mimetype=")
                    sb.append(it)
                }
                return sb.append(" }").toString()
            }
            else -> {
                // Other kinds use the default class-name-and-hash text.
                return super.toString()
            }
        }
    }

    public companion object {

        private const val KIND_NAV_DEEP_LINK: Int = 2
    }
}
