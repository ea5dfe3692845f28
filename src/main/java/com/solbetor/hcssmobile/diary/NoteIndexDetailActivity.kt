/*
 * Read-only screen for one note index phrase: createActivity packs the phrase's code and
 * description into extras, and onCreate shows the code as the title and the description as the
 * body text.
 */
package com.solbetor.hcssmobile.diary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model3.NoteIndexPhrases
import com.solbetor.hcssmobile.R

/**
 * Shows the text of one note index phrase, opened from the note index dialog.
 */
class NoteIndexDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.note_index_detail)
        // Only the extras are read, under the keys createActivity wrote, so the screen shows the
        // phrase as it was when opened.
        title = intent.getStringExtra(EXTRA_CODE)
        findViewById<TextView>(R.id.note_index_text).text = intent.getStringExtra(EXTRA_DESCRIPTION)
    }

    companion object {
        const val EXTRA_CODE = "code"
        const val EXTRA_DESCRIPTION = "description"

        fun createActivity(context: Context, phrase: NoteIndexPhrases): Intent =
            Intent(context, NoteIndexDetailActivity::class.java)
                .putExtra(EXTRA_CODE, phrase.code)
                .putExtra(EXTRA_DESCRIPTION, phrase.description)
    }
}
