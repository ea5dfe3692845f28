/*
 * Renders one PDF annotation into a standalone bitmap and reports it through an emitter. The c
 * method copies the annotation, with its parent page object when present, into a scratch one-page
 * document sized to the annotation's rect, places and flattens it there, may reshape the page box,
 * and draws the page at a zoom-dependent DPI. The two untyped fields are cast differently per
 * method: c treats them as a PDFViewCtrl and an Annot, while b treats them as a pool and an object
 * it delegates to.
 */
package app.annot;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFDraw;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.sdf.Obj;

import java.io.File;

public final class AnnotAppearanceLoader implements li.n_2, I4.k_2 {
    public final Object viewCtrl;
    public final Object annot;

    public AnnotAppearanceLoader(Object viewCtrl, Object annot) {
        this.viewCtrl = viewCtrl;
        this.annot = annot;
    }

    @Override
    public I4.c_2 a(I4.h_2 options) {
        return I4.c_2.TRANSFORMED;
    }

    @Override
    public boolean b(Object data, File file, I4.h_2 options) {
        // Wraps the drawable's bitmap in a resource tied to the pool and hands it, with the file
        // and options, to the wrapped object, returning that object's answer.
        Bitmap bitmap = ((BitmapDrawable) ((K4.v_2) data).get()).getBitmap();
        L4.c_2 pool = (L4.c_2) viewCtrl;
        R4.d_2 resource = new R4.d_2(pool, bitmap);
        return ((R4.b_2) annot).b(resource, file, options);
    }

    @Override
    public void c(zi.b_2.a_2 emitter) {
        long handle;
        boolean freeScope = false;
        Bitmap bitmap = null;

        PDFViewCtrl viewCtrl = (PDFViewCtrl) this.viewCtrl;
        if (viewCtrl != null) {
            Annot annot = (Annot) this.annot;
            if (annot != null) {
                PDFDoc doc = null;
                try {
                    handle = annot.a;
                    viewCtrl.j0();
                    // Set only after j0 returns, so the finally block calls o0 just when j0 has
                    // run; if j0 throws, o0 is skipped.
                    freeScope = true;
                    if (Annot.IsValid(handle) && AbstractRecordedNearMissHolder.canRender(annot)) {
                        PDFDraw draw = new PDFDraw();
                        // DPI follows on-screen scale: 72 times zoom times display density, capped
                        // at 360. Zoom 2 and density 3 give 432, clamped to 360; zoom 1 and
                        // density 2 give 144.
                        double apDPI = 72.0 * (double) viewCtrl.getZoom() * (double) (viewCtrl.getContext().getResources().getDisplayMetrics().density);
                        double DPI_LIMIT = 360.0;
                        double dpi = Math.min(apDPI, DPI_LIMIT);
                        PDFDraw.SetDPI(draw.d, dpi);
                        PDFDraw.SetPageTransparent(draw.d, true);
                        PDFDraw.SetAntiAliasing(draw.d, true);
                        Rect rect = annot.d();
                        double width = Rect.Width(rect.a);
                        double height = Rect.Height(rect.a);
                        doc = new PDFDoc();
                        // The scratch page is exactly the annotation's width and height at origin
                        // 0,0; the copy later gets this same rect, so it fills the page.
                        Rect r = new Rect(0, 0, width, height);
                        Page page = doc.z(r);
                        long pageHandle = page.a;
                        PDFDoc.PagePushBack(doc.f, pageHandle);
                        Obj[] annotObjs = new Obj[1];
                        Obj annotObj = annot.e();
                        annotObjs[0] = annotObj;
                        // page the annotation belongs to
                        Obj parent = annotObj.c("P");
                        Obj[] parentObjs = null;
                        if (parent != null) {
                            parentObjs = new Obj[]{parent};
                            Page p = new Page(parent);
                            long m_handle = p.a;
                            int docRatation = viewCtrl.getPageRotation();
                            int parentRotation = 0;
                            if (Page.IsValid(m_handle)) {
                                parentRotation = Page.GetRotation(m_handle);
                            }
                            // Parent page and view rotations summed and wrapped modulo 4; parent 3
                            // and view 2 give 1. A parent that is not a valid page contributes 0.
                            int rotation = (parentRotation + docRatation) % 4;
                            boolean hidden = Annot.GetFlag(handle, 4);
                            if (!hidden) {
                                Page.SetRotation(page.a, rotation);
                            }
                        }
                        // If no copy comes back, or the copy is not indirect, no bitmap is drawn
                        // and the error path runs.
                        Obj[] objs = doc.v().d(annotObjs, parentObjs);
                        if (objs.length > 0) {
                            Obj obj0 = objs[0];
                            Annot copy = new Annot(obj0);
                            long copyHandle = copy.a;
                            Obj obj1 = copy.e();
                            boolean isIndirect = Obj.IsIndirect(obj1.a);
                            if (isIndirect) {
                                Annot.SetRect(copyHandle, r.a);
                                Page.AnnotPushBack(pageHandle, copyHandle);
                                boolean hidden = Annot.GetFlag(handle, 4);
                                if (!hidden) {
                                    int rot = Annot.GetRotation(handle);
                                    Annot.SetRotation(copyHandle, rot);
                                }
                                // Rect and rotation are set on the copy first, so flattening bakes
                                // it into the page at that placement.
                                Annot.Flatten(copyHandle, pageHandle);
                                hidden = Annot.GetFlag(handle, 3);
                                if (hidden || Annot.GetType(handle) == 0) {
                                    // fit the visible content box to the annotation's aspect
                                    Rect crop = new Rect(Page.GetVisibleContentBox(page.a));
                                    double cropWidth = Rect.Width(crop.a);
                                    double cropHeight = Rect.Height(crop.a);
                                    // Resizes the content box to the annotation's aspect ratio.
                                    // Example: a 40 by 100 box for a 60 by 30 annotation gives
                                    // scaled width 100*60/30 = 200 and offset |40-200|/2 = 80; the
                                    // first call gets X1 minus 80, the second gets X1, read again,
                                    // plus 200.
                                    if (cropWidth < cropHeight) {
                                        double scaledWidth = cropHeight * Rect.Width(rect.a) / Rect.Height(rect.a);
                                        double offset = Math.abs(Rect.Width(crop.a) - scaledWidth) * 0.5;
                                        crop.d(Rect.GetX1(crop.a) - offset);
                                        crop.e(Rect.GetX1(crop.a) + scaledWidth);
                                    } else {
                                        double scaledHeight = cropWidth * Rect.Height(rect.a) / Rect.Width(rect.a);
                                        double offset = Math.abs(Rect.Height(crop.a) - scaledHeight) * 0.5;
                                        crop.f(Rect.GetY1(crop.a) - offset);
                                        crop.g(Rect.GetY1(crop.a) + scaledHeight);
                                    }
                                    // The same box becomes crop and media box, so the bitmap
                                    // covers just that area.
                                    Page.SetCropBox(pageHandle, crop.a);
                                    Page.SetMediaBox(pageHandle, crop.a);
                                }
                                bitmap = draw.b(page);
                            }
                        }
                    }
                } catch (OutOfMemoryError ex) {
                    FileUtils.handleOutOfMemory(viewCtrl.getContext(), viewCtrl);
                } catch (Exception ex) {
                    // no bitmap; the emitter gets an error below
                } finally {
                    // doc is still null here if the failure came before it was created.
                    FileUtils.closeQuietly(doc);
                    if (freeScope) {
                        viewCtrl.o0();
                    }
                }
            }
        }

        // The emitter gets one call: the bitmap, or an IllegalStateException when the view or
        // annotation is null, the annotation is invalid or not renderable, copying fails, or an
        // error was caught.
        if (bitmap != null) {
            emitter.a(bitmap);
        } else {
            IllegalStateException ex = new IllegalStateException("Invalid state when creating annotation appearance");
            emitter.b(ex);
        }
    }
}
