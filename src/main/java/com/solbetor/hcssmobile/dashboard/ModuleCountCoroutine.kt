/*
 * Loads the form counts for the incident and near-miss modules, writing the open count and the
 * date count for the current user into the given DashboardModuleData.
 */
package com.solbetor.hcssmobile.dashboard

import account.AccountUtils

/** Loads the open count and the count for [dateText] into [moduleData]. */
class ModuleCountCoroutine(
    private val viewModel: DashboardViewModel,
    private val longValue: Long,
    private val dateText: String,
    private val moduleData: DashboardViewModel.DashboardModuleData
) {
    suspend fun invokeSuspend() {
        val openCount = viewModel.warningRepository.countOpen(longValue)
        // The date count is limited to this user id.
        val userId = AccountUtils.getUserId(viewModel.appContext)
        val dateCount = viewModel.warningRepository.countForDate(dateText, longValue, userId)
        moduleData.count = openCount
        moduleData.missingInfo = dateCount
    }
}
