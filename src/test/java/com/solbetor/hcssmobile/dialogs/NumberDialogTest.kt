/*
 * Opens the number dialog on a time-card quantity row created through the provider, presses its
 * keys through onKey, and reads the column back to check what each button stored. The dialog takes
 * the row URI, a title and the column name from its arguments and shows the current value. It then
 * either leaves the row as it was or writes the typed value, or NULL when the entry is empty.
 */
package com.solbetor.hcssmobile.dialogs

import android.accounts.Account
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract.TimeCardQuantityUris
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract.TimeCardUris
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The number pad that edits one numeric column of a row: its entry limits and what it saves. */
@RunWith(AppTestRunner::class)
class NumberDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the activity
        // exists before the current account is set through it.
        AuthStateManager.getInstance(activity).setCurrentAccount(Account("crew@example.com", "com.solbetor.hcssmobile"))
    }

    private fun open(uri: Uri): NumberDialog {
        val dialog = NumberDialog()
        // The label shows the title argument, and the dialog reads and writes the column named
        // here, so the name must match the column that quantity reads back.
        dialog.arguments = bundleOf("arg_uri" to uri, "arg_dialog_title" to "Quantity", "arg_column_name" to "quantity")
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Sends each code as both the primary code and a one-element key-code array, the way a
     * keyboard listener receives a key.
     */
    private fun NumberDialog.keys(vararg codes: Int) = codes.forEach { onKey(it, intArrayOf(it)) }

    private fun NumberDialog.shown() = _binding.title.text.toString()

    /**
     * Null means the column holds SQL NULL; use closes the cursor once the value is read.
     */
    private fun quantity(uri: Uri): Double? = activity.contentResolver.query(uri, arrayOf("quantity"), null, null, null)!!.use {
        it.moveToFirst()
        if (it.isNull(0)) null else it.getDouble(0)
    }

    @Test
    fun keysKeepToTheLimitsAndSaveWritesTheValueOrClearsIt() {
        // A quantity of a time card
        val card = ContentValues()
        card.put("business_unit_id", 1L)
        card.put("date", "2021-03-04")
        card.put("foreman_code", "F1")
        // The quantity row refers to a time card by its ID, so the card is inserted first.
        val cardId = ContentUris.parseId(activity.contentResolver.insert(TimeCardUris.timeCardUri, card)!!)
        val values = ContentValues()
        values.put("time_card_id", cardId)
        values.put("cost_code_id", 1L)
        values.put("quantity", 12.0)
        val uri = ContentUris.withAppendedId(TimeCardQuantityUris.timeCardQuantityUri,
            ContentUris.parseId(activity.contentResolver.insert(TimeCardQuantityUris.timeCardQuantityUri, values)!!))

        var dialog = open(uri)
        assertEquals("Quantity", dialog._binding.label.text.toString())
        // The stored 12.0 is shown as 12, with no decimal part.
        assertEquals("12", dialog.shown())
        // One point, three decimals at most; backspace takes the last character off
        dialog.keys(10, 5, 10, 6, 7, 8)
        // Starting from 12, keys 10, 5, 10, 6, 7, 8 give 12.567. The second 10 adds nothing, and
        // the 8 would be a fourth decimal, so it is dropped.
        assertEquals("12.567", dialog.shown())
        dialog.keys(12)
        assertEquals("12.56", dialog.shown())
        // Cancel keeps the row as it was; save writes the number
        dialog._binding.firstButton.performClick()
        assertEquals(12.0, quantity(uri))
        dialog = open(uri)
        // A reopened dialog starts from the stored 12, so 10, 5, 6 again make 12.56.
        dialog.keys(10, 5, 6)
        dialog._binding.secondButton.performClick()
        // The tolerance is zero, so the saved double must equal 12.56 exactly.
        assertEquals(12.56, quantity(uri)!!, 0.0)

        // Ten digits at most; clearing shows the placeholder, and the next key starts afresh
        dialog = open(uri)
        dialog.keys(11)
        assertEquals(activity.getString(R.string.empty_field), dialog.shown())
        dialog.keys(1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1)
        // Eleven digit keys give ten characters, because the final 1 is dropped.
        assertEquals("1234567890", dialog.shown())
        dialog.keys(11)
        // Saved while empty, the column is cleared
        dialog._binding.secondButton.performClick()
        assertNull(quantity(uri))
    }
}
