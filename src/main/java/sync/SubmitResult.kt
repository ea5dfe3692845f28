package sync

import android.content.ContentValues

/**
 * The material rows deleted with a time card quantity: its material entries and its cost-code
 * material templates, kept so that the quantity can be put back whole.
 */
class SubmitResult(
    val materialEntries: Array<ContentValues>,
    val materialTemplates: Array<ContentValues>
)
