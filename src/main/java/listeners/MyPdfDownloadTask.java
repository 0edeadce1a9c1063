/*
 * Background download for the definition PDF screen. It streams pdfUrl into a private app file
 * named pdfName in 8 KiB chunks and posts percentage progress to the seek bar. When both streams
 * have closed, it asks the UI thread to load the file. Any exception deletes the partial file,
 * dismisses the loading dialog, shows a toast and finishes the activity.
 */
package listeners;

import android.content.Context;
import android.widget.Toast;

import com.dravaro.maths.activities.MyPdfActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Runs on the executor: downloads pdfUrl into the app file pdfName with progress on the seek bar,
 * then opens it. A failed download leaves no file behind and closes the screen, which has no retry.
 */
public final class MyPdfDownloadTask implements Runnable {
    public final MyPdfActivity activity;

    public MyPdfDownloadTask(int variant, MyPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The output file is created before connecting, so even a refused connection leaves an
        // empty file; the catch below deletes it.
        try (OutputStream output = activity.openFileOutput(activity.pdfName, Context.MODE_PRIVATE)) {
            URLConnection connection = new URL(activity.pdfUrl).openConnection();
            int contentLength = connection.getContentLength();
            try (InputStream input = connection.getInputStream()) {
                byte[] data = new byte[8192];
                long total = 0;
                for (int count; (count = input.read(data)) != -1; ) {
                    total += count;
                    output.write(data, 0, count);
                    // getContentLength returns -1 when the length is unknown; no progress is
                    // posted then, and the bar stays where it was.
                    if (contentLength > 0) {
                        // total is a long, so 100 * total cannot overflow. For example, 3000 of
                        // 12000 bytes gives 25. The min caps the value at 100 if more bytes arrive
                        // than were declared.
                        int progress = (int) Math.min(100L, (100 * total) / contentLength);
                        activity.runOnUiThread(() -> activity.seekBar.setProgress(progress));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.deleteFile(activity.pdfName);
            activity.runOnUiThread(() -> {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                activity.finish();
            });
            return;
        }
        // Reached only on success, after the output stream has been closed by the try block, so
        // the loaded file is complete.
        activity.runOnUiThread(() -> activity.loadPdf(activity.pdfName));
    }
}
