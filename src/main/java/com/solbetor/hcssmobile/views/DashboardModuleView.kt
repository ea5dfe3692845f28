/*
 * Inflates the dashboard module layout into itself when constructed, so this ConstraintLayout's
 * children come from that layout resource.
 */
package com.solbetor.hcssmobile.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbetor.hcssmobile.R

class DashboardModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    init {
        inflate(context, R.layout.view_dashboard_module, this)
    }
}
