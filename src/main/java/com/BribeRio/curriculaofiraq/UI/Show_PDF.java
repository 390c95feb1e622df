/*
 * Full-screen PDF reader. onCreate builds a key from the saved class and book name, then either
 * shows an error toast and closes when the intent has no open_type, or loads the book file into
 * the PDF view, starting at the page saved under that key. Three PdfTask objects bound to this
 * activity are created with the instance, and showToolbarTask runs at the end of onCreate. onStart
 * hides the action bar, adds the flag that allows locking while the screen stays on, and on API 28
 * and later applies cutout settings to the window attributes.
 */
package com.BribeRio.curriculaofiraq.UI;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.StringJoins;

import com.BribeRio.curriculaofiraq.R;
import com.bumptech.glide.AppUtils;
import com.github.barteksc.pdfviewer.PDFView;

import ui.BaseActivity;
import app.ui.ViewerController;

import scroll.PageScrollHandle;

import compat.DisplayCutouts;

import java.io.File;

import app.books.VideoViewClickListener;

import callbacks.SharedCallback;

import handlers.PdfTask;

import app.curriculum.AppHelper;

import pdf.PdfLoadConfig;

public class Show_PDF extends BaseActivity {

    public PDFView pdfView;
    /**
     * Concatenation of the saved class and book name; it stores the page to reopen for each book.
     */
    public String prefKey;
    public final Handler handler = new Handler();
    public static final int DEFAULT_PAGE = 0;
    public boolean isPageLoaded;
    /**
     * Kept in a field so that a later error message can reuse this toast.
     */
    public Toast toast;
    @SuppressWarnings("FieldCanBeLocal")
    public View decorView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        pdfView = findViewById(R.id.pdfView);

        // Set condition
        prefKey = AppUtils.getString(this, "class")
                        + AppUtils.getString(this, "bookName");

        if (getIntent().getStringExtra("open_type") == null) {
            String message = "خطأ في فتح الكتاب";
            try {
                // When no toast exists yet, the call throws and the catch creates one; otherwise
                // the existing toast only gets new text.
                toast.getView().isShown();
                toast.setText(message);
            } catch (Exception e) {
                toast = Toast.makeText(Show_PDF.this, message, Toast.LENGTH_SHORT);
            }
            toast.show();
            finish();
            // Returning here skips the click listener and the toolbar task below, because the
            // activity is already finishing.
            return;
        }
        else {
            String link = getIntent().getStringExtra("book_path");
            String fullPath = AppUtils.getString(this, "bookName");
            // The file sits in the directory passed as book_path, and its name is built by
            // StringJoins.join from the saved book name and ".pdf".
            File mFile = new File(link, StringJoins.join(fullPath, ".pdf"));

            PdfLoadConfig pdfViewConfigurator = new PdfLoadConfig(pdfView, new AppHelper(25, mFile));
            pdfViewConfigurator.loadListener = new SharedCallback(1);
            pdfViewConfigurator.errorListener = new SharedCallback(2);
            pdfViewConfigurator.scrollHandle = new PageScrollHandle(this);
            pdfViewConfigurator.spacing = 1;
            pdfViewConfigurator.antialiasing = true;
            // The saved page for this book becomes the first page shown.
            int page = AppUtils.getInt(this, prefKey);
            pdfViewConfigurator.defaultPage = page;
            pdfViewConfigurator.pageChangeListener = new AppHelper(13, this);
            pdfViewConfigurator.load();
            decorView = getWindow().getDecorView();
        }

        pdfView.setOnClickListener(new VideoViewClickListener(1, this));

        showToolbarTask.run();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ViewerController viewerController = getViewerController();
        // Checked on every start, so the action bar is hidden again when the activity comes back
        // to the foreground.
        if (!viewerController.hiddenByApp) {
            viewerController.hiddenByApp = true;
            viewerController.updateVisibility(false);
        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutouts.apply(lp);
        }
    }

    /**
     * Field initializers run when the activity is constructed, so these tasks already exist when
     * onCreate runs showToolbarTask.
     */
    public final PdfTask showToolbarTask = new PdfTask(this,0);

    public final PdfTask hideToolbarTask = new PdfTask(this,1);

    public final PdfTask retryTask = new PdfTask(this,2);
}
