package inspection.add

import android.accounts.Account
import android.content.Context
import app.dao.EquipmentDao
import app.dao.InspectionsDao
import app.data.AccountStoreProvider

/**
 * Plain holder: all five references are set once at construction and are publicly readable.
 */
public class InspectionDependencies(
    val context: Context,
    val preferencesManager: AccountStoreProvider,
    val gateway: InspectionsDao,
    val store: EquipmentDao,
    val account: Account
)
