package app.clicks

import android.content.Intent
import android.view.View
import com.solbetor.hcssmobile.safety.jha.CreateJhaFromDataActivity
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity

// Click listener; [kind] selects which action runs against [target].
class SelectClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The JHA screen's third action: a new JHA copied from a sent one (the template action
            // passes true).
            else -> Intent(target as JhaSelectionActivity, CreateJhaFromDataActivity::class.java).apply { putExtra("jhaTemplateSourceKey", false) }.let { target.startActivity(it) }
        }
    }
}
