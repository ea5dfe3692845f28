package com.solbetor.hcssmobile.ixnotia

import android.net.Uri
import androidx.fragment.app.Fragment
import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.PDFViewCtrl

/**
 * Shows the PDF at this content URI in the viewer, read through the fragment's content resolver.
 * The document is opened by PDFNet, so without a licence this throws PDFNetException.
 */
fun PDFViewCtrl.openPdf(uri: String, fragment: Fragment) {
    fragment.requireContext().contentResolver.openInputStream(Uri.parse(uri)).use { stream ->
        setDoc(PDFDoc(stream))
    }
}
