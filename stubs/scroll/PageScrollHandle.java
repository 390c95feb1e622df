// Stand-in for AndroidPdfViewer's DefaultScrollHandle: a label at the viewer's edge with the page number.
package scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

public class PageScrollHandle extends TextView {
    public PageScrollHandle(Context context) {
        super(context);
        setBackgroundColor(0xCCEEEEEE);
        setTextColor(Color.BLACK);
        setPadding(16, 8, 16, 8);
    }

    public void setupLayout(PDFView pdfView) {
        // Pinned end-centre, unlike the library handle, which moves with scrolling.
        pdfView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
