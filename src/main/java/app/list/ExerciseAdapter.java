/*
 * Lists a chapter's exercises and opens the chosen one's PDF in PdfActivity, showing an
 * interstitial first when one is loaded. ExerciseClickListener stores the tapped position in
 * selectedPosition and either shows interstitialAd or calls openPdf directly; ExerciseAdCallback
 * calls openPdf once the ad ends and asks loadAd for a replacement. The first ad is requested from
 * the constructor, and until it loads, taps open the PDF without an ad.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dravaro.maths.Models.ExerciseModel;
import com.dravaro.maths.R;
import com.dravaro.maths.activities.PdfActivity;

import java.util.List;

public final class ExerciseAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ExerciseModel> exercises;
    /**
     * Written by the click listener just before the ad is shown, and read by openPdf once the ad
     * is gone.
     */
    public int selectedPosition;
    /**
     * Holds a ready ad or null; null sends taps straight to the PDF.
     */
    public InterstitialAd interstitialAd;

    public ExerciseAdapter(Context context, List<ExerciseModel> exercises) {
        this.context = context;
        this.exercises = exercises;
        loadAd();
    }

    public final class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.ch_name);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ExerciseViewHolder holder = (ExerciseViewHolder) viewHolder;
        ExerciseModel exercise = exercises.get(position);
        holder.title.setText(exercise.getExercise());
        holder.itemView.setOnClickListener(new ExerciseClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return exercises.size();
    }

    // 2. Open PDF after ad shown
    public final void openPdf(){
        // Both extras come from the entry at selectedPosition, so it must be a valid index of the
        // current list when this runs.
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("pdfName", exercises.get(selectedPosition).getExercise());
        intent.putExtra("pdfUrl", exercises.get(selectedPosition).getPdf());
        context.startActivity(intent);
    }

    public final void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs asynchronously; until onAdLoaded fires, interstitialAd keeps its old value, which
        // is null right after a show.
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                interstitialAd = interstitial;
                // The callback is attached to each newly loaded ad, so every shown ad reports its
                // dismissal back to this adapter.
                interstitialAd.setFullScreenContentCallback(new ExerciseAdCallback(ExerciseAdapter.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }
}
