/*
 * Checks that DateView shows the account's stored date and that its date picker writes a chosen
 * date back to the account's store. The default locale is forced to US so that day and month names
 * are English. The account is made current before the view is built. The test sets a day that is
 * not today, picks another day through the dialog, and finally sets today to see the layout switch
 * between the day name and the word for today.
 */
package com.solbetor.hcssmobile.views

import android.accounts.Account
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.data.AccountStoreProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.R
import auth.AuthStateManager
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.util.Locale

@RunWith(AppTestRunner::class)
class DateViewTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val context = ContextThemeWrapper(app, R.style.AppTheme)
    private val account = Account("crew@example.com", "com.solbetor.hcssmobile")

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        AuthStateManager.getInstance(app).setCurrentAccount(account)
    }

    @Test
    fun showsTheAccountsDateAndThePickerWritesItBack() {
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        // 4 March 2021 is a Thursday, so the day field shows THU and the other field shows MAR 4.
        store.setLocalDate(LocalDate(2021, 3, 4))
        val view = DateView(context)
        assertEquals("THU", view.viewBinding.file.text.toString())
        assertEquals("MAR 4", view.viewBinding.uri.text.toString())
        // Kept to compare with the smaller size the same field takes when the date is today.
        val otherDaySize = view.viewBinding.file.textSize

        // The picker opens on the stored date (its months run from 0)
        view.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(2021, dialog.datePicker.year)
        assertEquals(2, dialog.datePicker.month)
        assertEquals(4, dialog.datePicker.dayOfMonth)

        // Month 11 is December in the picker's zero-based months, so the store should end up
        // holding 25 December 2022, a Sunday.
        dialog.datePicker.updateDate(2022, 11, 25)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs any work posted by the positive button before the store and
        // view are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocalDate(2022, 12, 25), store.getCurrentJodaDate())
        assertEquals("SUN", view.viewBinding.file.text.toString())
        assertEquals("DEC 25", view.viewBinding.uri.text.toString())

        // Today shows the word for today, with the month and day small beside it
        val today = LocalDate()
        // Calls the date listener directly with today's date, turning Joda's one-based month into
        // the picker's zero-based month.
        view.onDateSet(dialog.datePicker, today.year, today.monthOfYear - 1, today.dayOfMonth)
        assertEquals(context.getString(R.string.today).uppercase(), view.viewBinding.uri.text.toString())
        assertEquals(today.toString("MMM d", Locale.US).uppercase(), view.viewBinding.file.text.toString())
        // For today the month-and-day field is 0.4 of dateTextSize, rounded down; on another day
        // the same field held the day name at 0.6.
        assertEquals(Math.floor(view.dateTextSize * 0.4).toFloat(), view.viewBinding.file.textSize)
        assertEquals(Math.floor(view.dateTextSize * 0.6).toFloat(), otherDaySize)
    }
}
