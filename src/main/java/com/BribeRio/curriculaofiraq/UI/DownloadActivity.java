/*
 * Screen for one file download. onCreate binds the progress views, shows the file details passed
 * in the intent, picks a light or dark animation from the night setting, wires the back, download
 * and second download buttons, and removes unfinished downloads. Other classes then drive it
 * through its public fields and methods: updateProgress turns byte counts into a percentage and
 * posts it to the UI thread, formatSize renders sizes, showSnackbar shows messages, and renameFile
 * renames a file under folderPath and closes the screen. Unfinished downloads are removed again in
 * onDestroy.
 */
package com.BribeRio.curriculaofiraq.UI;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.StringJoins;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.BribeRio.curriculaofiraq.R;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.AppUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.SnackbarContentLayout;

import ui.BaseActivity;

import java.io.File;
import java.util.Locale;

import app.ui.handlers.DownloadButtonClickListener;
import app.ui.handlers.DownloadStartListener;
import app.ui.handlers.ProgressUpdater;

import app.books.SharedStateClickListener;

import notices.NoticeBar;

public class DownloadActivity extends BaseActivity {

    /**
     * Static, so one flag is shared by every instance and outlives this activity; this class never
     * writes it.
     */
    public static boolean downloadInProgress = false;
    public ProgressBar progressBar;
    public TextView detailsView, percentageView, totalSizeView, fileSizeView, typeView;
    public ConstraintLayout linearLayout, layoutDownload;
    public ExtendedFloatingActionButton backButton;
    /**
     * Directory prefix combined with both the old and the new name in renameFile, so it must be
     * set before that method runs.
     */
    public String folderPath;
    public LottieAnimationView animationView;
    public long downloadId;
    public boolean renamePending;

    @Override
    public final void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        setContentView(R.layout.activity_download);

        progressBar = findViewById(R.id.progressBar_Download);
        detailsView = findViewById(R.id.tv_Download);
        percentageView = findViewById(R.id.tv_Percentage_Download);
        totalSizeView = findViewById(R.id.tv_FileTotalSize_Download);
        fileSizeView = findViewById(R.id.tv_FileSize_Download);
        typeView = findViewById(R.id.tv_TypeDownloading);
        linearLayout = findViewById(R.id.linear_Download);
        layoutDownload = findViewById(R.id.layout_Download);

        // INVISIBLE rather than GONE, so the block keeps its space in the layout while hidden.
        linearLayout.setVisibility(View.INVISIBLE);

        String details = getIntent().getStringExtra("file_details");
        detailsView.setText(details);

        animationView = findViewById(R.id.lottieTypeDownload);
        // A value of 2 selects the white animation; MainActivity uses 2 under the same key for the
        // checked night switch.
        if (AppUtils.getInt(this, "isNightOn") == 2) {
            animationView.setAnimation(R.raw.downloading_white);
        } else {
            animationView.setAnimation(R.raw.downloading_blue);
        }

        backButton = findViewById(R.id.fab_Back);
        ExtendedFloatingActionButton downloadButton = findViewById(R.id.fab_Download);
        // Both buttons share one listener class, and the second argument selects which action the
        // listener takes.
        backButton.setOnClickListener(new DownloadButtonClickListener(this, 0));
        downloadButton.setOnClickListener(new DownloadButtonClickListener(this, 1));

        String telegramUrl = getIntent().getStringExtra("file_link_telegram");
        ExtendedFloatingActionButton downloadTelegramButton = findViewById(R.id.fab_Download_Telegram);
        // Only visibility depends on the link being empty; the listener is attached to the button
        // either way.
        if (telegramUrl.isEmpty()) {
            downloadTelegramButton.setVisibility(View.GONE);
        } else {
            downloadTelegramButton.setVisibility(View.VISIBLE);
        }
        downloadTelegramButton.setOnClickListener(new DownloadStartListener(this, downloadTelegramButton, telegramUrl));

        cancelDownloads();
    }

    /**
     * Clears renamePending first, then renames oldName to newName inside folderPath and closes the
     * screen.
     */
    public final void renameFile(String oldName, String newName) {
        renamePending = false;
        File file = new File(StringJoins.join(new StringBuilder(), folderPath, oldName));
        file.renameTo(new File(StringJoins.join(new StringBuilder(), folderPath, newName)));
        finish();
    }

    public final void showSnackbar(String message) {
        String okButtonText = "اغلاق";
        NoticeBar snackbar = NoticeBar.make(layoutDownload, message, -2);
        // Child 0 of the bar's view is cast to SnackbarContentLayout to reach its action and
        // message text views, which are colored white over a background tinted with the stroke
        // color.
        snackbar.setAction(okButtonText, new SharedStateClickListener(5));
        ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                .getActionView().setTextColor(getResources().getColor(R.color.white));
        ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                .getMessageView().setTextColor(getResources().getColor(R.color.white));
        snackbar.view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_Layout_Stroke)));
        snackbar.show();
    }

    /**
     * Back presses are swallowed here, so this screen closes through other paths such as
     * renameFile's finish().
     */
    @Override
    public final void onBackPressed() {
        // left empty
    }

    /**
     * Asks DownloadManager for entries whose status matches any of the four OR'd flags and removes
     * each by id, so successful downloads are left alone. It runs in both onCreate and onDestroy,
     * so nothing unfinished is carried into or out of a visit.
     */
    public final void cancelDownloads() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PAUSED |
                DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(query);
        while (c.moveToNext()) {
            long id = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
            dm.remove(id);
        }
        // The cursor is closed only after every row has been visited.
        c.close();
    }

    public final void updateProgress(long downloadSize, long totalSize) {
        // The guards avoid dividing by zero or by an unknown total (-1). Multiplying by 100 before
        // dividing keeps integer math from rounding to 0: 512 of 2048 bytes gives 51200 / 2048 = 25.
        final int progress = (downloadSize == 0 || totalSize <= 0) ? 0 :
                (int) ((100 * downloadSize) / totalSize);
        // runOnUiThread lets callers on background threads report progress, because the views can
        // only be changed on the main thread.
        runOnUiThread(new ProgressUpdater(this, progress, totalSize, downloadSize));
    }

    /**
     * The unit comes from log base 1024 of the size, truncated. For 1536 bytes,
     * log10(1536)/log10(1024) is about 1.06, which gives 1, so the result is 1536/1024 formatted
     * as "1.50" plus a newline and "KB". A US locale keeps the decimal point a dot.
     */
    public static String formatSize(long bytes) {
        String key[] = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Zero or negative sizes skip the logarithm, which is undefined there, and return 0.0
        // labelled KB.
        if (bytes <= 0) return "0.0\n" + key[1];
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        return String.format(new Locale("en", "US"),
                "%.2f", bytes / Math.pow(1024, digitGroups)) + "\n" + key[digitGroups];
    }

    @Override
    public final void onDestroy() {
        // Downloads are cleared before super.onDestroy so the system service is still reachable
        // through this activity.
        cancelDownloads();
        super.onDestroy();
    }
}
