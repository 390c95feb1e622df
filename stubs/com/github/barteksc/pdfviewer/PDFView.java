// Stand-in for AndroidPdfViewer's PDFView: one page at a time, read and drawn by PDFBox; a fling turns it, a tap clicks.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import pdf.PdfLoadConfig;

public class PDFView extends FrameLayout {
    public PdfLoadConfig config;
    public PDDocument document;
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
                // A fling turns exactly one page along its stronger axis, forward when it moves up
                // or left; the library scrolls a continuous list of pages.
                jumpTo(currentPage + (Math.abs(vy) > Math.abs(vx) ? (vy < 0 ? 1 : -1) : (vx < 0 ? 1 : -1)));
                return true;
            }
        });
    }

    public void load(PdfLoadConfig config) {
        this.config = config;
        try {
            // The document is read on the calling thread; AndroidPdfViewer decodes it with Pdfium
            // on a background task and reports loadComplete later.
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

    /** From the document PDFBox reads (which also draws the pages); a missing file or one that is no PDF throws. */
    private int countPages(PdfLoadConfig.DocumentSource source) throws IOException {
        document = Loader.loadPDF(source.getFile());
        int count = document.getNumberOfPages();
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
        if (document == null || getWidth() == 0) {
            return;
        }
        if (pageBitmap == null) {
            // The page at the view's width, its pixels copied into a Bitmap; a page that fails to render shows nothing.
            try {
                // The page is drawn at the view's width with no zoom or tiling; the library
                // renders the visible parts in tiles and lets the user zoom.
                BufferedImage image = new PDFRenderer(document).renderImage(currentPage, getWidth() / document.getPage(currentPage).getCropBox().getWidth());
                int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
                pageBitmap = Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (IOException e) {
                return;
            }
        }
        canvas.drawBitmap(pageBitmap, 0, config.spacing, config.antialiasing ? new Paint(Paint.FILTER_BITMAP_FLAG) : null);
    }

    @Override
    protected void onDetachedFromWindow() {
        p7.TypefaceCompatUtil.closeQuietly(document);
        document = null;
        super.onDetachedFromWindow();
    }
}
