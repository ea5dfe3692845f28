package app.dao

import androidx.lifecycle.LiveData
import app.model3.Config
import app.model3.DeviceInfo
import app.model3.FuelType
import app.model3.NoteIndexPhrases
import app.model3.SentTransmission
import app.model3.Transmission
import app.model3.TransmissionType
import com.solbetor.hcssmobile.api.models.HeavyJobPreference
import transaction.SendableTransaction

// Data access for the Config settings table.
interface ConfigDao {

    fun observeConfigs(): kotlinx.coroutines.flow.Flow<*>

    fun insertConfigs(configs: ArrayList<FuelType>)

    fun findConfigBySetting(setting: String): NoteIndexPhrases?

    // Inserts the preference as a new Config row, or updates the row already stored for its setting.
    fun saveSetting(config: HeavyJobPreference) {
        // A null ID means no Config row exists yet for this preference name.
        val existing = findConfigIdBySetting(config.prefName)
        if (existing == null) {
            // The new row has a null ID. Both branches stamp dateTimeStamp with the current time
            // in milliseconds, so every save, insert or update, gives it a new value.
            insertSetting(
                Config(
                    id = null,
                    setting = config.prefName,
                    value = config.pref1,
                    dateTimeStamp = System.currentTimeMillis(),
                    businessUnitId = config.businessUnitId
                )
            )
        } else {
            // Reuses the stored ID so the existing row for this setting is overwritten rather than
            // duplicated.
            updateSetting(
                Config(
                    id = existing,
                    setting = config.prefName,
                    value = config.pref1,
                    dateTimeStamp = System.currentTimeMillis(),
                    businessUnitId = config.businessUnitId
                )
            )
        }
    }

    fun findConfigIdBySetting(setting: String): Long?

    fun insertSetting(config: Config)

    fun updateSetting(config: Config)

    fun deleteConfig(entryProgress: DeviceInfo)

    fun updateConfig(entry: Transmission)

    fun insertConfig(entity: SentTransmission)

    fun findConfigById(id: Long, value: TransmissionType): Transmission?

    fun observePendingTransmissions(businessUnitId: Long): LiveData<List<SendableTransaction>>
}
