package app.jobs

import android.accounts.Account
import app.dao.EquipmentDao
import app.data.AccountStoreProvider

/**
 * What the job chooser reads its list from: the account, the DAO that holds the jobs and the
 * account's settings (its current business unit).
 */
class JobSource(val account: Account, val repository: EquipmentDao, val preferencesManager: AccountStoreProvider)
