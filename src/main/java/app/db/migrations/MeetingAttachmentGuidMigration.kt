package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import injection.DependencyInjector

/**
 * Removes all meeting topic attachment entries and adds the guid column.
 * Clears the stored preferences afterwards.
 */
class MeetingAttachmentGuidMigration(
    private val mContext: Context
) : Migration(71, 72) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.apply {
            // Rows are deleted first, so only attachments inserted after this migration remain.
            execSQL("DELETE FROM meeting_topic_attachment")
            execSQL("ALTER TABLE meeting_topic_attachment ADD COLUMN guid TEXT NOT NULL DEFAULT ''")
        }

        val sessionComponent = DependencyInjector.get(mContext).accountSessionComponent().getConfigStore()

        // This clears every preference in the store, not only attachment ones. apply() writes
        // asynchronously.
        sessionComponent.prefs.edit().run {
            clear()
            apply()
        }
    }
}
