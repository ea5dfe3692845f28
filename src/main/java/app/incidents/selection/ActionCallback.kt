package app.incidents.selection

import android.net.Uri
import androidx.collection.LongSparseArray
import app.dao.IncidentDaoImpl
import app.incident.IncidentRelation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.businessobjects.Preferences
import com.solbetor.hcssmobile.forms.detail.FormDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.AttachPhotoAction
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.photo.PhotoActivity
import entities.FormFormat
import entities.PhotoEntity
import formdata.FormWithTemplate
import formpdf.FormPdfGenerator
import forms.FormDocument
import forms.FormTemplate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * The type of target and of the argument depends on variant. A mismatched pairing throws
 * ClassCastException.
 */
class ActionCallback(val target: Any?, val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val target = this.target
        return when (variant) {
            0 -> {
                val layoutResult = p1 as TextLayoutResult
                // Only ever sets the flag to true, never back. Once overflow is seen, the
                // selection bar keeps its shorter label.
                if (layoutResult.hasVisualOverflow) {
                    (target as MutableState<Boolean>).value = true
                }
                Unit
            }
            1 -> {
                val temp = p1 as String
                val list = target as ArrayList<*>
                // True if any template's name equals the given string exactly, so the match is
                // case-sensitive.
                list.any { (it as FormTemplate).name == temp }
            }
            2 -> {
                var document: FormDocument? = null
                // Null details, a non-PDF template, or no stored record with a date all yield a
                // null document.
                val details = p1 as FormWithTemplate?
                if (details != null) {
                    if (details.templateInfo.template.format == FormFormat.PDF) {
                        val viewModel = target as FormDetailViewModel
                        val application = viewModel.application()
                        // Zero-padded year-month-day, the key used for the stored form lookup.
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        val date = details.form.date.format(formatter)
                        val userId = viewModel.repository.session().userId(viewModel.accountName)
                        val currentJob = Preferences.getInstance(application).currentJob
                        // With no current job, the lookup runs with an empty job code.
                        val jobCode = currentJob ?: ""
                        val record = viewModel.formDao.findForm(userId, date, jobCode)
                        if (record?.date != null) {
                            document = FormPdfGenerator(
                                application,
                                record.id,
                                viewModel.repository,
                                LocalDate(record.date),
                                record.name,
                                0
                            ).generate()
                        }
                    }
                }
                document
            }
            3 -> {
                val uri = p1 as Uri
                val viewModel = target as IncidentDetailViewModel
                // The launched Job becomes the callback's result.
                viewModel.viewModelScope.launch(block = AttachPhotoAction(null, uri, viewModel))
            }
            4 -> {
                val photo = p1 as PhotoEntity
                val activity = target as PhotoActivity
                val supportActionBar = activity.supportActionBar
                if (supportActionBar != null) {
                    // The format string receives the photo name first, then its caption.
                    val string = activity.getString(2132018960)
                    supportActionBar.title = String.format(string, photo.name, photo.caption)
                }
                Unit
            }
            else -> {
                (target as IncidentDaoImpl).loadFormAnswers(p1 as LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo>>)
                Unit
            }
        }
    }
}
