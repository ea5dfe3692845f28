/*
 * Serves two roles, set by which constructor is used. Built with save and restore functions, it
 * implements m by calling save. Built with a PdfViewCtrlTabBaseFragment and an s_2, it implements
 * accept, turning the incoming filter into a DocumentConversion on the fragment's view control.
 */
package c1;

import E7.s_2;

import com.soldebex.pdf.Convert;
import com.soldebex.pdf.DocumentConversion;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;
import com.soldebex.sdf.Obj;

public final class o_2 implements m, pi.b_2 {
    public final Object f;
    public final Object s;

    public o_2(Xi.p_2 save, Xi.l_2 restore) {
        this.f = save;
        this.s = restore;
    }

    public o_2(PdfViewCtrlTabBaseFragment pdfViewCtrlTabBaseFragment, s_2 options) {
        this.s = pdfViewCtrlTabBaseFragment;
        this.f = options;
    }

    /**
     * This works only on an object built by the first constructor; otherwise f holds an s_2 and
     * the cast throws ClassCastException.
     */
    @Override // c1.m
    public Object a(p_2 scope, Object value) {
        return ((Xi.p_2) this.f).invoke(scope, value);
    }

    @Override // pi.b_2
    public void accept(Object stream) {
        com.soldebex.filters.d_2 filter = (com.soldebex.filters.d_2) stream;
        PdfViewCtrlTabBaseFragment pdfViewCtrlTabBaseFragment = (PdfViewCtrlTabBaseFragment) this.s;
        PDFViewCtrl viewCtrl = pdfViewCtrlTabBaseFragment.v1;
        // Nothing happens when v1 is null or Z0() returns false.
        if (viewCtrl != null && viewCtrl.Z0()) {
            try {
                PDFViewCtrl pDFViewCtrl = pdfViewCtrlTabBaseFragment.v1;
                s_2 options = (s_2) this.f;
                pDFViewCtrl.s = filter;
                // A null options gives 0L; otherwise the handle is the a field of the Obj in
                // options.s.
                long preconv_handle = options != null ? ((Obj) options.s).a : 0L;
                DocumentConversion docConvert = new DocumentConversion(Convert.UniversalConversionWithFilter(filter.f, preconv_handle));
                pDFViewCtrl.p1(docConvert);
                pDFViewCtrl.A(pDFViewCtrl.q4);
                pdfViewCtrlTabBaseFragment.W0 = docConvert;
            } catch (Exception e) {
                Pb.c_2.b().getClass();
                Pb.c_2.f(e);
                pdfViewCtrlTabBaseFragment.N0(1);
            }
        }
    }
}
