/*
 * Produces a PDF copy of filePath and emits its path. The target is the source name without its
 * extension plus .pdf, placed under the fragment's y0() path and passed through resolveFilePath.
 * The source is converted into a new empty PDFDoc and saved with REMOVE_UNUSED. A PDFNetException
 * from either step propagates out of execute before anything is emitted.
 */
package app.pdf.callbacks;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Convert;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;
import com.soldebex.sdf.SDFDoc;

import java.io.File;

import emitters.TaskSource;
import naming.FileNames;
import strings.FileNameBuilder;
import support.PdfUtils;
import tasks.Task;

/**
 * Converts the given file to PDF, saves it under a new path in the fragment's
 * folder and emits that path.
 */
public final class FileToPdfTask implements Task<String> {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final String filePath;

    public FileToPdfTask(PdfViewCtrlTabBaseFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void execute(TaskSource.Emitter emitter) throws PDFNetException {
        String fileName = FileNames.stripExtension(FileNames.getFileName(filePath));
        String newFilePath = PdfUtils.resolveFilePath(new File(fragment.y0(),
            FileNameBuilder.concat(fileName, ".pdf")).getAbsolutePath());

        PDFDoc doc = new PDFDoc();
        Convert.FileToPdf(doc.f, filePath);
        doc.save(newFilePath, SDFDoc.SaveMode.REMOVE_UNUSED);
        // The path is emitted only after the save returns, so receivers get a file that has
        // already been written.
        emitter.emit(newFilePath);
    }
}
