/*
 * Builds a hand-ordered list of release notes each time its dialog is created and shows them as a
 * scrolling list inside an alert dialog with a single OK button. Each note carries a title, an
 * array of detail lines and an optional version and date. The adapter turns the detail lines into
 * bulleted text and shows a "version (date)" header only when both version and date are present.
 * If the host context implements the dismiss listener, it is captured in onAttach and notified
 * from onDismiss whenever the dialog closes.
 */
package com.solbetor.hcssmobile

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRowBinding
import java.text.DateFormat
import org.joda.time.LocalDate

class ReleaseNotesDialog : DialogFragment() {
    /**
     * Filled in onCreateDialog and handed by reference to the adapter, so the adapter reads the
     * same list. The order entries are added in is the order rows are displayed.
     */
    private val releaseNotes = ArrayList<ReleaseNote>()

    //    Notified when the dialog is dismissed.
    private var listener: ReleaseNotesDismissListener? = null

    /**
     * A host activity implements this to learn when the dialog has closed. It is picked up only
     * through the context given to onAttach.
     */
    interface ReleaseNotesDismissListener {
        fun onDismissed()
    }

    /**
     * Builds the list view, fills the notes, wires the adapter and then shows an AlertDialog
     * around the list. The dialog is returned already shown, so the fragment manages that same
     * dialog instance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog becomes its container. The layout's root
        // must be a RecyclerView, or the cast below fails with a ClassCastException.
        val view = layoutInflater.inflate(R.layout.layout_list, null, false)
            ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView

        // Entries are added newest first, and that sequence becomes the on-screen order. Each
        // entry reads its title from a string resource and its bullet lines from a string-array
        // resource.
        releaseNotes.add(
            ReleaseNote(
                "2025.1.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2025_1_0),
                LocalDate(
                    2025,
                    2,
                    27
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2025.0.0",
                getString(R.string.patch_notes_2025_0_0),
                resources.getStringArray(R.array.patch_notes_2025_0_0),
                LocalDate(
                    2025,
                    2,
                    12
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.16.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2024_16_0),
                LocalDate(
                    2024,
                    12,
                    18
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.15.0",
                getString(R.string.patch_notes_2024_15_0),
                resources.getStringArray(R.array.patch_notes_2024_15_0),
                LocalDate(
                    2024,
                    11,
                    19
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.14.0",
                getString(R.string.patch_notes_2024_14_0),
                resources.getStringArray(R.array.patch_notes_2024_14_0),
                LocalDate(
                    2024,
                    10,
                    30
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.13.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2024_16_0),
                LocalDate(
                    2024,
                    9,
                    25
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.12.0",
                getString(R.string.patch_notes_2024_12_0),
                resources.getStringArray(R.array.patch_notes_2024_12_0),
                LocalDate(
                    2024,
                    9,
                    3
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.11.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2024_16_0),
                LocalDate(
                    2024,
                    8,
                    20
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.10.0",
                getString(R.string.patch_notes_2024_10_0),
                resources.getStringArray(R.array.patch_notes_2024_10_0),
                LocalDate(
                    2024,
                    8,
                    6
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.9.0",
                getString(R.string.patch_notes_2024_9_0),
                resources.getStringArray(R.array.patch_notes_2024_9_0),
                LocalDate(
                    2024,
                    6,
                    25
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.8.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2024_8_0),
                LocalDate(
                    2024,
                    6,
                    5
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.7.0",
                getString(R.string.patch_notes_2024_7_0),
                resources.getStringArray(R.array.patch_notes_2024_7_0),
                LocalDate(
                    2024,
                    5,
                    22
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.6.0",
                getString(R.string.patch_notes_2024_6_0),
                resources.getStringArray(R.array.patch_notes_2024_6_0),
                LocalDate(
                    2024,
                    5,
                    7
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.5.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2024_5_0),
                LocalDate(
                    2024,
                    4,
                    23
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.4.0",
                getString(R.string.patch_notes_2024_4_0),
                resources.getStringArray(R.array.patch_notes_2024_4_0),
                LocalDate(
                    2024,
                    4,
                    10
                )
            )
        )
        // With both version and date null, this row shows no header, only its title and bullets,
        // so it reads as part of the entry above it.
        releaseNotes.add(
            ReleaseNote(
                null,
                getString(R.string.patch_notes_2024_4_1),
                resources.getStringArray(R.array.patch_notes_2024_4_1),
                null
            )
        )
        releaseNotes.add(
            ReleaseNote(
                null,
                getString(R.string.patch_notes_2024_2_1),
                resources.getStringArray(R.array.patch_notes_2024_2_1),
                null
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.3.0",
                getString(R.string.patch_notes_2024_3_0),
                resources.getStringArray(R.array.patch_notes_2024_3_0),
                LocalDate(
                    2024,
                    3,
                    13
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                null,
                getString(R.string.patch_notes_2024_3_1),
                resources.getStringArray(R.array.patch_notes_2024_3_1),
                null
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.2.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2024_16_0),
                LocalDate(
                    2024,
                    2,
                    27
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.1.0",
                getString(R.string.patch_notes_2024_1_0),
                resources.getStringArray(R.array.patch_notes_2024_1_0),
                LocalDate(
                    2024,
                    2,
                    15
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2024.0.0",
                getString(R.string.patch_notes_2024_0_0),
                resources.getStringArray(R.array.patch_notes_2024_0_0),
                LocalDate(
                    2024,
                    2,
                    8
                )
            )
        )

        //2023 releases
        releaseNotes.add(
            ReleaseNote(
                "2023.12.0",
                getString(R.string.patch_notes_2023_12_0),
                resources.getStringArray(R.array.patch_notes_2023_12_0),
                LocalDate(
                    2023,
                    12,
                    14
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2023.11.1",
                getString(R.string.patch_notes_2023_11_1),
                resources.getStringArray(R.array.patch_notes_2023_11_1),
                LocalDate(
                    2023,
                    12,
                    1
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2023.11.0",
                getString(R.string.patch_notes_2023_11_0),
                resources.getStringArray(R.array.patch_notes_2023_11_0),
                LocalDate(
                    2023,
                    11,
                    29
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2023.10.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2023_10_0),
                LocalDate(
                    2023,
                    10,
                    10
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2023.9.0",
                getString(R.string.patch_notes_2023_9_0),
                resources.getStringArray(R.array.patch_notes_2023_9_0),
                LocalDate(
                    2023,
                    8,
                    29
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2023.8.1",
                getString(R.string.patch_notes_2023_8_1),
                resources.getStringArray(R.array.patch_notes_2023_8_1),
                LocalDate(
                    2023,
                    8,
                    11
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2023.8.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2023_8_0),
                LocalDate(
                    2023,
                    8,
                    8
                )
            )
        )
        releaseNotes.add(
            ReleaseNote(
                "2023.7.0",
                getString(R.string.patch_notes_2025_1_0),
                resources.getStringArray(R.array.patch_notes_2023_7_0),
                LocalDate(
                    2023,
                    8,
                    2
                )
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.6.0",
                getString(R.string.patch_notes_2023_6_0),
                resources.getStringArray(R.array.patch_notes_2023_6_0),
                LocalDate(
                    2023,
                    7,
                    19
                )
            )
        )

        // Same headerless form: no version and no date, so only the title and bullet lines are
        // shown.
        releaseNotes.add(
            ReleaseNote(
                null,
                getString(R.string.patch_notes_2023_6_1),
                resources.getStringArray(R.array.patch_notes_2023_6_1),
                null
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.5.0",
                getString(R.string.patch_notes_2023_5_0),
                resources.getStringArray(R.array.patch_notes_2023_5_0),
                LocalDate(
                    2023,
                    6,
                    21
                )
            )
        )


        releaseNotes.add(
            ReleaseNote(
                "2023.4.0",
                getString(R.string.patch_notes_2023_4_0),
                resources.getStringArray(R.array.patch_notes_2023_4_0),
                LocalDate(
                    2023,
                    6,
                    6
                )
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.3.1",
                getString(R.string.patch_notes_2023_3_1),
                resources.getStringArray(R.array.patch_notes_2023_3_1),
                LocalDate(
                    2023,
                    5,
                    10
                )
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.3.0",
                getString(R.string.patch_notes_2023_3_0),
                resources.getStringArray(R.array.patch_notes_2023_3_0),
                LocalDate(
                    2023,
                    5,
                    4
                )
            )
        )

        releaseNotes.add(
            ReleaseNote(
                null,
                getString(R.string.patch_notes_2023_3_prerelease),
                resources.getStringArray(R.array.patch_notes_2023_3_prerelease),
                null
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.2.1",
                getString(R.string.patch_notes_2023_2_1),
                resources.getStringArray(R.array.patch_notes_2023_2_1),
                LocalDate(
                    2023,
                    4,
                    17
                )
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.2.0",
                getString(R.string.patch_notes_2023_2_0),
                resources.getStringArray(R.array.patch_notes_2023_2_0),
                LocalDate(
                    2023,
                    4,
                    11
                )
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.1.0",
                getString(R.string.patch_notes_2023_1_0),
                resources.getStringArray(R.array.patch_notes_2023_1_0),
                LocalDate(
                    2023,
                    2,
                    16
                )
            )
        )

        releaseNotes.add(
            ReleaseNote(
                "2023.0.2",
                getString(R.string.patch_notes_2023_0_2),
                resources.getStringArray(R.array.patch_notes_2023_0_2),
                LocalDate(
                    2023,
                    2,
                    10
                )
            )
        )


        releaseNotes.add(
            ReleaseNote(
                "2023.0.1",
                getString(R.string.patch_notes_2023_0_1),
                resources.getStringArray(R.array.patch_notes_2023_0_1),
                LocalDate(
                    2023,
                    2,
                    2
                )
            )
        )


        releaseNotes.add(
            ReleaseNote(
                "2023.0.0",
                getString(R.string.patch_notes_2023_0_0),
                resources.getStringArray(R.array.patch_notes_2023_0_0),
                LocalDate(
                    2023,
                    1,
                    31
                )
            )
        )

        // Here the version is set but the date is null. The header still hides, because the
        // adapter requires both values before it shows one.
        releaseNotes.add(
            ReleaseNote(
                "2023.0.0",
                getString(R.string.patch_notes_2023_pre_release),
                resources.getStringArray(R.array.patch_notes_2023_pre_release),
                null
            )
        )

        // LinearLayoutManager lays rows out vertically by default, one note per row.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The fragment's context is nullable, which is why the adapter accepts a Context?. The
        // adapter uses it only to obtain a LayoutInflater.
        recyclerView.adapter = ReleaseNotesAdapter(context, releaseNotes)

        // show() is called here rather than left to the fragment so the button views exist before
        // the recoloring below. AlertDialog creates its buttons only once it is shown. The
        // positive button has no listener, so pressing it simply dismisses the dialog, and that
        // leads to onDismiss.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(recyclerView)
            .setPositiveButton(R.string.ok, null)
            .setTitle(R.string.patch_notes)
            .show()

        // Recolors the OK button's text with a color resource. This only works after show(), since
        // getButton finds no button before the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    requireContext(),
                    R.color.color_link
                )
            )

        return dialog
    }

    /**
     * The listener is set only when the host context implements the interface. Otherwise it stays
     * null, and dismissals notify no one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReleaseNotesDismissListener) {
            listener = context
        }
    }

    /**
     * Runs on any dismissal of the dialog, including the OK button. The safe call skips
     * notification when no listener was captured.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    /**
     * Holds the caller's list directly and keeps no copy, so the item count and rows reflect
     * whatever that list contains.
     */
    class ReleaseNotesAdapter(val context: Context?, val releaseNotes: ArrayList<ReleaseNote>) :
        RecyclerView.Adapter<ReleaseNoteViewHolder>() {
        /**
         * Inflates one row per view holder. Passing the parent with attachToRoot false lets the
         * row take its layout params from the RecyclerView without being added to it yet.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseNoteViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false)

            return ReleaseNoteViewHolder(ItemRowBinding.bind(view))
        }

        /**
         * Builds a single styled text block from the note's detail lines, then fills or hides the
         * header depending on the version and date.
         */
        override fun onBindViewHolder(holder: ReleaseNoteViewHolder, position: Int) {
            val note = releaseNotes[position]
            // Starts empty and grows by one bulleted line per detail. A note with an empty details
            // array therefore shows empty subtitle text.
            var details: CharSequence = ""
            note.details.forEach { detail ->
                val spannable = SpannableString("$detail\n")
                // BulletSpan(15) draws a bullet with a 15-pixel gap before the text. Flags of 0
                // use the default span behavior.
                spannable.setSpan(
                    BulletSpan(
                        15
                    ),
                    0,
                    detail.length,
                    0
                )
                // TextUtils.concat keeps the spans of its parts, unlike string concatenation,
                // which would drop the bullets.
                details = TextUtils.concat(
                    details,
                    spannable,
                    "\n"
                )
            }
            // A long-style date format in the device's default locale, created again on every
            // bind.
            val dateFormat = DateFormat.getDateInstance(DateFormat.LONG)
            holder.binding.let { binding ->
                val date = note.date
                val version = note.version
                // The header appears only when both version and date are non-null. For example,
                // version "2024.3.0" with a date renders as "2024.3.0 (" plus the long-format date
                // plus ")".
                if (date != null && version != null) {
                    // The divider is cast to TextView at runtime, so the row layout must make it a
                    // TextView. The Joda LocalDate goes through toDate() because
                    // java.text.DateFormat formats java.util.Date.
                    binding.divider.visibility = View.VISIBLE
                    (binding.divider as TextView).text =
                        String.format(
                            "%s (%s)",
                            version,
                            dateFormat.format(date.toDate())
                        )
                } else {
                    // Rows are recycled, so the header is set to GONE or VISIBLE on every bind.
                    // Otherwise a reused row could keep the previous note's header.
                    binding.divider.visibility = View.GONE
                }
                binding.titleText.text = note.title
                binding.subtitleText.text = details
            }
        }

        /**
         * One row per note. The count is read from the shared list each time the RecyclerView
         * asks.
         */
        override fun getItemCount() = releaseNotes.size

    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the divider, title and subtitle views
     * without looking them up again.
     */
    class ReleaseNoteViewHolder(val binding: ItemRowBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * One release entry. Version and date are nullable, and the header appears only when both are
     * set. Details holds the raw lines that the adapter turns into bullets.
     */
    class ReleaseNote(
        val version: String?,
        val title: String,
        val details: Array<String>,
        val date: LocalDate?
    )
}
