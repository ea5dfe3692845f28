package app.employees

import android.accounts.Account
import app.dao.EquipmentDao
import app.data.AccountStoreProvider

/**
 * What the employee chooser reads its list from: the account, the DAO that holds the employees and
 * the account's settings (its current business unit).
 */
class EmployeeSource(val account: Account, val repository: EquipmentDao, val preferencesManager: AccountStoreProvider)
