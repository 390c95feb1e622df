// Stand-in for AndroidPdfViewer's PDFView: one page at a time; a fling turns it, a tap clicks.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pdf.PdfLoadConfig;

public class PDFView extends FrameLayout {
    public PdfLoadConfig config;
    public PdfRenderer renderer;
    public int pageCount;
    public int currentPage;
    private Bitmap pageBitmap;
    private final GestureDetector gestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                jumpTo(currentPage + (Math.abs(vy) > Math.abs(vx) ? (vy < 0 ? 1 : -1) : (vx < 0 ? 1 : -1)));
                return true;
            }
        });
    }

    public void load(PdfLoadConfig config) {
        this.config = config;
        try {
            pageCount = countPages(config.source);
        } catch (Throwable error) {
            if (config.errorListener != null) {
                config.errorListener.onError(error);
            }
            return;
        }
        if (config.scrollHandle != null) {
            config.scrollHandle.setupLayout(this);
        }
        if (config.loadListener != null) {
            config.loadListener.loadComplete(pageCount);
        }
        currentPage = -1;
        jumpTo(config.defaultPage);
    }

    /** From PdfRenderer (which also draws the pages) where it runs, else from the file's page objects. */
    private int countPages(PdfLoadConfig.DocumentSource source) throws IOException {
        File file = source.getFile();
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            return renderer.getPageCount();
        } catch (IOException e) {
            throw e;
        } catch (Throwable noRenderer) {
            renderer = null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF");
        }
        int count = 0;
        for (Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text); m.find(); ) {
            count++;
        }
        if (count == 0) {
            throw new IOException("PDF has no pages");
        }
        return count;
    }

    /** Shows the page (clamped to the document) and tells the page-change listener. */
    public void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        pageBitmap = null;
        if (config.scrollHandle != null) {
            config.scrollHandle.setPageNum(page + 1);
        }
        if (config.pageChangeListener != null) {
            config.pageChangeListener.onPageChanged(page, pageCount);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null || getWidth() == 0) {
            return;
        }
        if (pageBitmap == null) {
            PdfRenderer.Page page = renderer.openPage(currentPage);
            pageBitmap = Bitmap.createBitmap(getWidth(), getWidth() * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
        }
        canvas.drawBitmap(pageBitmap, 0, config.spacing, config.antialiasing ? new Paint(Paint.FILTER_BITMAP_FLAG) : null);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        super.onDetachedFromWindow();
    }
}
