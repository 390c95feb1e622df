// Stand-in for AndroidPdfViewer's PDFView.Configurator: what to open and whom to tell, then load().
package pdf;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import scroll.PageScrollHandle;

public class PdfLoadConfig {
    public final PDFView pdfView;
    public final DocumentSource source;
    public LoadListener loadListener;
    public ErrorListener errorListener;
    public PageChangeListener pageChangeListener;
    public PageScrollHandle scrollHandle;
    public int spacing;
    public boolean antialiasing;
    public int defaultPage;

    public interface DocumentSource {
        File getFile();
    }

    public interface LoadListener {
        void loadComplete(int pageCount);
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }

    public interface PageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public PdfLoadConfig(PDFView pdfView, DocumentSource source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public void load() {
        pdfView.load(this);
    }
}
