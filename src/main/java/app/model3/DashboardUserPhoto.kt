package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user's photo shown on the dashboard, looked up by user name,
 * with its local content URI and its remote URL.
 */
@Entity(tableName = "DashboardUserPhotos")
data class DashboardUserPhoto (
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var userName: String? = null,
    var contentUri: String? = null,
    var remoteUrl: String? = null
)
