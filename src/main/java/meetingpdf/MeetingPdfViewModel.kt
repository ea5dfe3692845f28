package meetingpdf

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.model3.MeetingFillablePdf
import com.soldebex.pdf.PDFDoc

/**
 * MeetingPdfActivity's view model (app.di.AppComponent's inject(MeetingPdfViewModel) overload
 * fills no field): pdf.LoadMeetingPdfAction sets the meeting's fillable PDF and posts its document.
 * It takes the activity's SavedStateHandle so that the activity's default factory builds it with
 * the activity's own application (its plain AndroidViewModel route keeps the first one it saw).
 */
class MeetingPdfViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    val context: Context
        get() = getApplication()

    lateinit var meetingFillablePdf: MeetingFillablePdf

    val pdfDoc = MutableLiveData<PDFDoc>()
}
