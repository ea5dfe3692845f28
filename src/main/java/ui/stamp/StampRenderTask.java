/*
 * Renders a custom rubber stamp to a Bitmap and shows it in a stamp-creation dialog. A caller sets
 * the four public fields and runs the task. doInBackground calls createStampBitmap with width -1
 * so the width follows from the height, and onPostExecute puts the result into the dialog's image
 * view. createStampBitmap builds a one-page PDFDoc holding the stamp annotation, draws that page
 * with a transparent background, and cleans up the document and drawer in a finally block.
 */
package ui.stamp;

import app.annot.Analytics;
import app.annot.ContextAsyncTask;
import app.annot.FileUtils;
import app.listeners3.MiscUtilsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFDraw;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.RubberStamp;
import com.soldebex.pdf.dialog.CreateCustomStampDialogFragment;
import com.soldebex.pdf.model.CustomStampOption;
import com.soldebex.sdf.Obj;

public final class StampRenderTask extends ContextAsyncTask {
  /**
   * stampSettings and both heights are read in doInBackground. dialogFragment is null-checked in
   * onPostExecute, so leaving it null just discards the result.
   */
  public CustomStampOption stampSettings;
  public int singleLineHeight;
  public int doubleLineHeight;
  public CreateCustomStampDialogFragment dialogFragment;

  public StampRenderTask(Context context) {
    super(context);
  }

  @Override
  public final Object doInBackground(Object[] params) {
    Bitmap bitmap;
    try {
      // Any exception escaping createStampBitmap is logged and becomes a null result, which
      // onPostExecute accepts.
      bitmap = createStampBitmap(this.stampSettings, this.singleLineHeight, this.doubleLineHeight, -1);
    } catch (Exception exception) {
      MiscUtilsKt.logException(exception);
      bitmap = null;
    }
    return bitmap;
  }

  @Override
  public final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap) result;
    super.onPostExecute(bitmap);
    CreateCustomStampDialogFragment createCustomStampDialogFragment = this.dialogFragment;
    if (createCustomStampDialogFragment != null) {
      AppCompatImageView appCompatImageView = createCustomStampDialogFragment.N0;
      if (appCompatImageView != null) {
        appCompatImageView.setImageBitmap(bitmap);
        // Layout size changes only for a non-null bitmap, so a failed render clears the image but
        // keeps the previous size.
        if (bitmap != null) {
          ViewGroup.LayoutParams layoutParams = createCustomStampDialogFragment.N0.getLayoutParams();
          layoutParams.height = bitmap.getHeight();
          layoutParams.width = bitmap.getWidth();
          createCustomStampDialogFragment.N0.setLayoutParams(layoutParams);
        }
      }
    }
  }

  public static Bitmap createStampBitmap(CustomStampOption option, int singleLineHeight,
      int doubleLineHeight, int width) {
    CustomStampOption stampOption = new CustomStampOption(option);
    // Opacity is forced to 1.0 on the new option object built from the argument, not on the
    // caller's option.
    stampOption.fillOpacity = 1.0D;
    PDFDoc doc = null;
    boolean locked = false;
    PDFDraw draw = null;
    Bitmap bitmap = null;
    try {
      doc = new PDFDoc();
      doc.w();
      // Set only after w() returns, so the finally block calls unlockQuietly only when that step
      // completed.
      locked = true;
      PDFDoc.InitSecurityHandler(doc.f, null);
      Page page = doc.z(new Rect(0.0D, 0.0D, 612.0D, 792.0D));
      long pageHandle = page.a;
      Rect rect = new Rect();
      Obj stampObj = CustomStampOption.convertToObj(stampOption);
      long stampHandle = RubberStamp.CreateCustom(doc.f, rect.a, stampObj.a);
      Annot rubberStamp = new RubberStamp(stampHandle, doc);
      Page.AnnotPushBack(pageHandle, stampHandle);
      Page.SetCropBox(pageHandle, rubberStamp.d().a);
      draw = new PDFDraw();
      PDFDraw.SetPageTransparent(draw.d, true);
      // a stamp with a second line of text is rendered taller
      int height = singleLineHeight;
      if (!FileUtils.isNullOrEmpty(stampOption.secondText)) {
        height = doubleLineHeight;
      }
      // -1 asks for a width derived with the same scale factor as the height. For example, height
      // 100 and page.d() 50 give scale 2, and page.e() 75 then gives 75 × 2 + 0.5 = 150.5,
      // truncated to 150; the added 0.5 rounds positive results to the nearest pixel.
      if (width == -1) {
        double scale = height / page.d();
        width = (int) (page.e() * scale + 0.5D);
      }
      PDFDraw.SetImageSize(draw.d, width, height, false);
      bitmap = draw.b(page);
    } catch (Exception exception) {
      // A failure anywhere in the render is reported here and bitmap stays null, since it is
      // assigned only as the last step, so the method returns null instead of throwing.
      Analytics.getInstance();
      Analytics.sendException(exception);
    } finally {
      if (locked) {
        FileUtils.unlockQuietly(doc);
      }
      FileUtils.closeQuietly(doc);
      if (draw != null) {
        try {
          // A PDFNetException from destroy is caught and ignored, so a cleanup failure never
          // replaces the returned bitmap.
          draw.destroy();
        } catch (PDFNetException ignored) {}
      }
    }
    return bitmap;
  }
}
