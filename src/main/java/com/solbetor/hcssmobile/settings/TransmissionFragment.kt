/*
 * Lists transmission rows from the last 14 days and watches running WorkManager work. onCreate
 * builds the adapter, and onCreateView inflates the binding and disables the refresh layout.
 * onStart re-queries the rows and attaches the adapter. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.solbetor.hcssmobile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.solbetor.hcssmobile.R
import dagger.hilt.android.AndroidEntryPoint
import app.dao.EntityDao
import databinding.TransmissionBinding
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import app.transmission.TransmissionListHandler
import app.transmission.UiUpdateHandler

@AndroidEntryPoint
internal class TransmissionFragment : Hilt_TransmissionFragment() {

    /**
     * Hilt sets this before onCreate runs, and onCreate needs it to build the adapter.
     */
    @Inject
    lateinit var settingsDao: EntityDao

    lateinit var adapter: TransmissionAdapter
    var binding: TransmissionBinding? = null
    /**
     * Holds the current rows query so onStart can detach it before subscribing to a new one.
     * Otherwise observers on old queries would stay alive until the fragment is destroyed.
     */
    private var rowsLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = TransmissionAdapter(requireContext(), settingsDao, this@TransmissionFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = TransmissionBinding.inflate(inflater, container, false)
        binding = fragmentBinding

        // Set up SwipeRefreshLayout
        fragmentBinding.root.setColorSchemeResources(
            R.color.refresh_color1,
            R.color.refresh_color4
        )
        
        // Disable pull-to-refresh
        fragmentBinding.root.isEnabled = false

        // Only RUNNING work is observed. The observer is tied to viewLifecycleOwner, so it stops
        // when the view and binding go away.
        WorkManager.getInstance(requireContext())
            .getWorkInfosLiveData(
                WorkQuery.Builder
                    .fromStates(
                        listOf(
                            WorkInfo.State.RUNNING
                        )
                    )
                    .build()
            )
            .observe(
                viewLifecycleOwner, Observer(UiUpdateHandler(this, 0))
            )

        return fragmentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Rows from the last 14 days
        val startTime = Instant.now().minus(14, ChronoUnit.DAYS).toEpochMilli()
        rowsLiveData?.removeObservers(this)
        settingsDao.queryRowsById(startTime)
            .also { rowsLiveData = it }
            .observe(this, Observer(TransmissionListHandler(this, 0)))
        // The binding is non-null here because onStart follows onCreateView. The adapter and
        // layout manager are reassigned on every start.
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }
}
