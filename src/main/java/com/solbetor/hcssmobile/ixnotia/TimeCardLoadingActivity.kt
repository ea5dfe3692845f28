/*
 * Routes into a time card from an intent. Given a time card id, it looks up the card and its coded
 * job; if either is missing it opens the dashboard in a new task. Otherwise it stores the card's
 * date and job in the config store and opens CyroLiaActivity, finishing itself in each case.
 * Without an id, it shows a layout, enqueues rejected-time-card work for the guid extra and
 * follows that work's progress.
 */
package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.work.WorkManager
import app.callbacks2.FilterStateUpdater
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.ixnotia.work.RejectedTimeCardWorker
import dagger.hilt.android.AndroidEntryPoint
import app.dao.CyroLiaDao
import app.data.AccountStoreProvider
import app.ui.binding.CoordinatorGroupBinding
import javax.inject.Inject
import org.joda.time.LocalDate

@AndroidEntryPoint
class TimeCardLoadingActivity : Hilt_TimeCardLoadingActivity() {

    @Inject
    lateinit var cyroLiaDao: CyroLiaDao

    @Inject
    lateinit var preferencesManager: AccountStoreProvider

    @Inject
    lateinit var account: Account

    lateinit var binding: CoordinatorGroupBinding
    private var timeCardGuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id branch never inflates the layout, because openTimeCard ends with finish() on each
        // normal path.
        if (intent.hasExtra("extra_time_card_id")) {
            openTimeCard(intent.getLongExtra("extra_time_card_id", -1L))
        } else {
            binding = CoordinatorGroupBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val bundle = intent.extras
            timeCardGuid = bundle?.getString("extra_time_card_guid")
            observeRejectedWork()
            binding.actionButton.setOnClickListener { finish() }
        }
    }

    fun openTimeCard(timeCardId: Long) {
        val timeCard = cyroLiaDao.getTimeCardById(timeCardId)
        // A card that cannot be found sends the user to the dashboard instead.
        if (timeCard == null) {
            val intent = Intent(
                this@TimeCardLoadingActivity, DashboardActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            return
        }
        val job = cyroLiaDao.getCodedEntity(timeCardId)
        // The same fallback applies when the card has no coded job.
        if (job == null) {
            val intent = Intent(
                this@TimeCardLoadingActivity, DashboardActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            return
        }
        // The card's date and job are stored before CyroLiaActivity starts so that it opens on
        // this card. LocalDate.parse expects an ISO date string and throws on any other format.
        preferencesManager.configStore.setLocalDate(LocalDate.parse(timeCard.date))
        // The job is stored against the injected account.
        preferencesManager.configStore.setJob(account, job.id)
        val intent = Intent(
            this@TimeCardLoadingActivity, CyroLiaActivity::class.java
        )
        startActivity(intent)
        finish()
    }

    /**
     * Without a guid, nothing is enqueued and only the close button does anything. The work id
     * returned by enqueue is observed with this activity as lifecycle owner, so updates stop once
     * it is destroyed; each WorkInfo is handed to FilterStateUpdater.
     */
    fun observeRejectedWork() {
        val guid = this.timeCardGuid
        if (null != guid) {
            val workId = RejectedTimeCardWorker.Enqueuer.enqueue(
                this, guid, false, null, null
            )
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(workId).observe(
                this, Observer(
                    FilterStateUpdater(
                        this, 2
                    )::invoke
                )
            )
        }
    }
}
