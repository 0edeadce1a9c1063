/*
 * Shows one PDF named by the pdfName extra, reading it from the app's private file storage when a
 * file of that name exists and otherwise downloading pdfUrl on a single background thread. A
 * download first shows a loading dialog that cannot be cancelled, then tints the seek bar and
 * gives it a PdfSeekBarListener; MyPdfDownloadTask, which receives this activity, does the work.
 * loadPdf swaps the progress widgets for the PDFView, loads the stored file and dismisses the
 * dialog. With no stored file and no connection it shows a toast and finishes.
 */
package com.dravaro.maths.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravaro.maths.MainActivity;
import com.dravaro.maths.R;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.MyPdfDownloadTask;
import listeners.PdfSeekBarListener;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import utils.NetworkUtils;

public class MyPdfActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public PDFView pdfView;
    public String pdfName;
    public String pdfUrl;
    public SeekBar seekBar;
    public TextView progressText;
    public TextView waitText;

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pdf);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.pdfView = (PDFView) findViewById(R.id.myPdf_view);
        this.progressText = (TextView) findViewById(R.id.text_progress);
        this.waitText = (TextView) findViewById(R.id.wait_text);
        this.pdfName = getIntent().getStringExtra("pdfName");
        this.pdfUrl = getIntent().getStringExtra("pdfUrl");
        setSupportActionBar((Toolbar) findViewById(R.id.myPdf_toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.pdfName);
        Dialog dialog = new Dialog(this);
        this.loadingDialog = dialog;
        dialog.setContentView(R.layout.loading);
        this.loadingDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner, getTheme()));
        // -2 is WRAP_CONTENT for both width and height, so the dialog window takes the size of its
        // loading layout.
        this.loadingDialog.getWindow().setLayout(-2, -2);
        // Back presses and outside taps leave the dialog up; loadPdf dismisses it.
        this.loadingDialog.setCancelable(false);
        // The only cache test is whether a file with this exact name exists; its contents are not
        // checked, so whatever was stored under the name is shown.
        if (getFileStreamPath(this.pdfName).exists()) {
            loadPdf(this.pdfName);
        } else if (NetworkUtils.isConnected(this)) {
            this.loadingDialog.show();
            // Color.RED serves here only as the ARGB colour for tinting the seek bar's track
            // and thumb.
            this.seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
            this.seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
            this.seekBar.setOnSeekBarChangeListener(new PdfSeekBarListener(this));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MyPdfDownloadTask(5, this));
            // The download still runs to its end; the thread then stops.
            executor.shutdown();
        } else {
            // Duration 0 is Toast.LENGTH_SHORT; the toast stays visible after the activity
            // finishes.
            Toast.makeText(this, "Please Check Your Internet Connection", 0).show();
            finish();
        }
    }

    public final void loadPdf(String fileName) {
        // 8 hides and 0 shows: the download widgets go away and the viewer takes their place.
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
            // Night mode is read from MainActivity's static flag at the moment of loading, so a
            // later change to the flag leaves this document as it is.
            configurator.nightMode(MainActivity.nightMode);
            configurator.load();
            // Reached on both paths, including the cached one where the dialog was never shown.
            this.loadingDialog.dismiss();
        } catch (Exception e) {
            // A failure is only printed, and because the dismiss above is skipped the dialog stays
            // on screen.
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
