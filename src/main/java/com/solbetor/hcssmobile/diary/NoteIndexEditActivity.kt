/*
 * Edits one note index phrase's description: createActivity passes its guid, code and description
 * as extras, onCreate fills the input from them, and the save button writes the new text by guid
 * through the current account's diary DAO before closing.
 */
package com.solbetor.hcssmobile.diary

import account.AccountUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.model3.NoteIndexPhrases
import com.solbetor.hcssmobile.R
import injection.DependencyInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the text of one note index phrase and saves it to the phrase table.
 */
class NoteIndexEditActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.note_index_edit)
        // A launch without EXTRA_GUID throws here, since the guid keys the update.
        val guid = intent.getStringExtra(EXTRA_GUID)!!
        title = intent.getStringExtra(EXTRA_CODE)
        val input = findViewById<EditText>(R.id.note_index_input)
        // Only on first creation; after recreation the EditText restores the unsaved text itself,
        // which the intent's description would otherwise overwrite.
        if (savedInstanceState == null) {
            input.setText(intent.getStringExtra(EXTRA_DESCRIPTION))
        }
        findViewById<Button>(R.id.note_index_save).setOnClickListener {
            val description = input.text.toString()
            lifecycleScope.launch {
                // The write runs on the IO dispatcher and finish() waits for it back on the main
                // thread, so the screen closes only after the update.
                withContext(Dispatchers.IO) {
                    DependencyInjector.get(this@NoteIndexEditActivity).databaseManager()
                        .getDatabase(AccountUtils.getAccount(this@NoteIndexEditActivity)).diaryDao()
                        .updatePhraseDescription(guid, description)
                }
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_GUID = "guid"
        const val EXTRA_CODE = "code"
        const val EXTRA_DESCRIPTION = "description"

        fun createActivity(context: Context, phrase: NoteIndexPhrases): Intent =
            Intent(context, NoteIndexEditActivity::class.java)
                .putExtra(EXTRA_GUID, phrase.guid)
                .putExtra(EXTRA_CODE, phrase.code)
                .putExtra(EXTRA_DESCRIPTION, phrase.description)
    }
}
