/*
 * Shows one PDF named by the pdfName extra: a file of that name in the app's private storage if it
 * exists, otherwise a download of pdfUrl saved into that file. onCreate picks the path:
 * showCachedPdf for a stored file, a single-thread executor running PdfDownloadTask when
 * connected, or a toast and finish when offline. downloadPdf streams the URL into the file in 8 KB
 * chunks, posts percentages through ProgressUpdater, then posts PdfDownloadedTask or
 * PdfDownloadFailedTask. setupSeekBar tints the seek bar and moves the progress label along its
 * track.
 */
package com.dravaro.maths.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravaro.maths.MainActivity;
import com.dravaro.maths.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.PdfDownloadTask;
import listeners.PdfDownloadedTask;
import listeners.PdfRetryListener;
import listeners.ProgressUpdater;

import listeners.PdfDownloadFailedTask;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import utils.NetworkUtils;
import utils.ProgressLoader;

public class PdfActivity extends AppCompatActivity {
     public SeekBar seekBar;
    public TextView progressText;
    public String pdfName;
    public String pdfUrl;
    public PDFView pdfView;
    public Button retryButton;
    public ProgressLoader loader;
    public TextView waitText;

    /**
     * Switches the screen from download mode to viewer mode (8 is GONE, 0 is VISIBLE), then loads
     * the stored file from page 0, fitted to width and scrolling vertically. The loader is hidden
     * only if configuring and loading do not throw.
     */
    public final void showCachedPdf(String fileName) {
        this.seekBar.setVisibility(8);
        this.progressText.setVisibility(8);
        this.waitText.setVisibility(8);
        this.pdfView.setVisibility(0);
        try {
            File file = getFileStreamPath(fileName);
            Log.e("file", "file" + file.getAbsolutePath());
            // Configure the viewer for the stored file and load it
            PDFView.Configurator configurator = this.pdfView.fromFile(file);
            configurator.defaultPage(0);
            configurator.enableAnnotationRendering(true);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.pageFitPolicy(FitPolicy.WIDTH);
            configurator.nightMode(MainActivity.nightMode);
            configurator.load();
            this.loader.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.pdfView = (PDFView) findViewById(R.id.pdf_view);
        this.progressText = (TextView) findViewById(R.id.text_progress);
        this.waitText = (TextView) findViewById(R.id.wait_text);
        this.retryButton = (Button) findViewById(R.id.btn_retry);
        Intent intent = getIntent();
        this.pdfName = intent.getStringExtra("pdfName");
        this.pdfUrl = intent.getStringExtra("pdfUrl");
        setSupportActionBar((Toolbar) findViewById(R.id.pdf_toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.pdfName);
        this.loader = new ProgressLoader(this);
        // The file's existence by name is the whole cache test, which is why a failed download
        // deletes its partial file.
        if (getFileStreamPath(this.pdfName).exists()) {
            showCachedPdf(this.pdfName);
        } else if (NetworkUtils.isConnected(this)) {
            this.loader.showLoading();
            // The seek bar is tinted and given its listener before the download starts, so it is
            // ready when progress values arrive.
            setupSeekBar();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new PdfDownloadTask(this, 1));
            // The download still runs to its end; the thread then stops.
            executor.shutdown();
        } else {
            Toast.makeText(this, "Please Check Your Internet Connection", 0).show();
            finish();
        }
        // Attached on every path, including the offline one that has just called finish.
        this.retryButton.setOnClickListener(new PdfRetryListener(2, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes blocking network reads, so it has to run off the main thread; progress, success and
     * failure all reach the UI through runOnUiThread.
     */
    public final void downloadPdf(String fileName) {
        this.seekBar.setVisibility(0);
        this.progressText.setVisibility(0);
        this.waitText.setVisibility(0);
        this.pdfView.setVisibility(8);
        FileOutputStream output = null;
        InputStream input = null;
        try {
            // Mode 0 is private and truncates any earlier file of this name before writing.
            output = openFileOutput(fileName, 0);
            URL url = new URL(this.pdfUrl);
            // The length comes from one connection and the bytes from a second; when the server
            // gives no length the value is -1, and no progress is posted.
            int contentLength = url.openConnection().getContentLength();
            input = new BufferedInputStream(url.openStream());
            byte[] data = new byte[8192];
            // The running total is a long, so 100 * total cannot overflow int on files larger than
            // about 21 MB.
            long total = 0;
            while (true) {
                int read = input.read(data);
                int count = read;
                if (read == -1) {
                    break;
                }
                total += count;
                if (contentLength > 0) {
                    // Example: contentLength 400000 and total 100000 give 100 * 100000 / 400000 =
                    // 25; min holds the value at 100 if more bytes arrive than the header
                    // announced.
                    int progress = (int) Math.min(100L, (100 * total) / contentLength);
                    runOnUiThread(new ProgressUpdater(this, progress));
                }
                // Only count bytes are written, since a read may fill less than the 8192-byte
                // buffer.
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            // Success is posted only after the file is flushed and both streams are closed.
            runOnUiThread(new PdfDownloadedTask(this, 1, fileName));
        } catch (Exception e) {
            try {
                e.printStackTrace();
                // Drop the partial file so it is not taken for a finished download later
                deleteFile(fileName);
                runOnUiThread(new PdfDownloadFailedTask(4, this));
                // Streams left open by a failure partway are closed here.
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e2) {
                // Errors from cleanup are printed and otherwise dropped, so nothing propagates to
                // the caller.
                e2.printStackTrace();
            }
        }
    }

    public final void setupSeekBar() {
        this.seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        this.seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                // Example: width 600, thumb offset 20, progress 50 gives pos (600 - 60) * 50 =
                // 27000; with max 100 the label lands at getX() + 270 + 10 = getX() + 280, using
                // integer division.
                int pos = (seek.getWidth() - (seek.getThumbOffset() * 3)) * progress;
                PdfActivity.this.progressText.setText("" + progress);
                PdfActivity.this.progressText.setX(seek.getX() + ((float) ((pos / seek.getMax()) + (seek.getThumbOffset() / 2))));
            }

            // Only value changes move the label, so touch start and stop do nothing.
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
