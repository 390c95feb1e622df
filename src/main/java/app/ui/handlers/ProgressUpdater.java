package app.ui.handlers;

import com.BribeRio.curriculaofiraq.UI.DownloadActivity;

// Puts a download's progress on screen.
public final class ProgressUpdater implements Runnable {
    public final DownloadActivity activity;
    public final int percent;
    public final long total, done;

    public ProgressUpdater(DownloadActivity activity, int percent, long total, long done) {
        this.activity = activity;
        this.percent = percent;
        this.total = total;
        this.done = done;
    }

    @Override
    public void run() {
        activity.progressBar.setProgress(percent);
        activity.percentageView.setText(percent + "%");
        activity.totalSizeView.setText(DownloadActivity.formatSize(total));
        activity.fileSizeView.setText(DownloadActivity.formatSize(done));
    }
}
