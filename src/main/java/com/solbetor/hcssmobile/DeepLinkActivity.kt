/*
 * Routes an incoming deep link by its scheme and host when the user is signed in, and otherwise
 * shows a two-view screen whose second view sends the link through LauncherActivity to log in. In
 * the signed-in case the incoming intent itself is re-targeted and restarted, so its data and
 * extras reach the destination. This activity then finishes, so it leaves no entry behind.
 */
package com.solbetor.hcssmobile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.SwitchContainerBinding
import auth.AuthStateManager
import account.AccountUtils
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import com.solbetor.hcssmobile.observation.ObservationActivity

class DeepLinkActivity : AppCompatActivity() {

    lateinit var binding: SwitchContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwitchContainerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Set first icon size
        val scale = resources.displayMetrics.density
        val constraintLayoutParams = binding.firstView.layoutParams
        // Sizes are only ever raised, never lowered. At density 2.625, a height under 393.75 px
        // becomes (393.75 + 0.5).toInt() = 394; adding 0.5 rounds to the nearest pixel.
        if (constraintLayoutParams.height < 150 * scale) {
            constraintLayoutParams.height = (150 * scale + 0.5f).toInt()
        }

        if (constraintLayoutParams.width < 130 * scale) {
            constraintLayoutParams.width = (130 * scale + 0.5f).toInt()
        }

        val authStateManager: AuthStateManager = AuthStateManager.getInstance(this)
        // Both an authorized stored auth state and an existing account are needed; if either is
        // missing, the screen is shown instead.
        if (authStateManager.getAuthState().isAuthorized && AccountUtils.getAccount(this) != null) {
            when (intent.scheme) {
                "hcss_field" -> {
                    when (intent.data?.host) {
                        "forms" -> intent.setClass(this, FormSelectionActivity::class.java)
                        else -> intent.setClass(this, DashboardActivity::class.java)
                    }
                }
                "hcss_maintenance" -> intent.setClass(this, MaintenanceSelectionActivity::class.java)
                "hcss_observations" -> intent.setClass(this, ObservationActivity::class.java)
                "hcss_inspections" -> intent.setClass(this, InspectionsActivity::class.java)
                else -> intent.setClass(this, DashboardActivity::class.java)
            }
            // Assigning flags replaces any flags the incoming intent carried, leaving only
            // CLEAR_TOP.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            binding.secondView.setOnClickListener {
                // Open LauncherActivity first then pass the deep link from the intent so we can
                // navigate to the specified screen after they have logged in.
                val intent = Intent(applicationContext, LauncherActivity::class.java).also {
                    // Here intent still means the activity's incoming intent, because a local val
                    // is not in scope inside its own initializer, so the deep link data is copied.
                    it.data = intent.data
                }
                startActivity(intent)
                finishAffinity()
            }
        }
    }
}
