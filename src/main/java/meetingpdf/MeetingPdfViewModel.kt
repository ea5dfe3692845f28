package meetingpdf

import androidx.lifecycle.ViewModel

/**
 * Written for app.di.AppComponent's inject(MeetingPdfViewModel) overload, whose body fills no
 * field. MeetingPdfActivity names a pdf.MeetingPdfViewModel (context, meetingFillablePdf, pdfDoc)
 * that stands nowhere yet: the same view model under another package.
 */
class MeetingPdfViewModel : ViewModel()
