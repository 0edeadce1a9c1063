/*
 * Keeps the numeric progress label over the seek bar's thumb. It writes the progress value as text
 * and moves the label horizontally to match the thumb.
 */
package listeners;

import android.widget.SeekBar;

import com.dravaro.maths.activities.MyPdfActivity;

/**
 * Places the progress label above the seek bar's thumb, as PdfActivity.setupSeekBar does.
 */
public final class PdfSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MyPdfActivity activity;

    public PdfSeekBarListener(MyPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // The multiply comes before the divide in the next line, which keeps integer precision.
        // Example: width 300, thumb offset 10, progress 50 gives (300 - 30) * 50 = 13500.
        int pos = (seek.getWidth() - (seek.getThumbOffset() * 3)) * progress;
        activity.progressText.setText("" + progress);
        // Continuing the example with max 100: 13500 / 100 = 135, plus 10 / 2 = 5, so the label
        // sits 140 pixels right of the bar's x.
        activity.progressText.setX(seek.getX() + ((pos / seek.getMax()) + (seek.getThumbOffset() / 2)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
