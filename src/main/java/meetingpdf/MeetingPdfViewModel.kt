package meetingpdf

import androidx.lifecycle.ViewModel

/**
 * Written for app.di.AppComponent's inject(MeetingPdfViewModel) overload, whose body fills no
 * field. MeetingPdfActivity's view model too (it named it under a second package, pdf); the
 * members it reads (context, meetingFillablePdf, pdfDoc) wait for the PDF stand-in's document
 * loading and are not written yet.
 */
class MeetingPdfViewModel : ViewModel()
