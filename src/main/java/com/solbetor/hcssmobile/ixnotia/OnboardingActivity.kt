package com.solbetor.hcssmobile.ixnotia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the time card tutorial pages (TimeCardOnboardingFragment). The fragment marks them seen
 * and closes this screen when the user finishes.
 */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TimeCardOnboardingFragment())
                .commit()
        }
    }
}
