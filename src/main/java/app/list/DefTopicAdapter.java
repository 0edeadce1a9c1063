/*
 * Lists definition topics and opens a chosen topic's PDF in MyPdfActivity, first showing an
 * interstitial ad when one is loaded. A row click stores its position in selectedPosition and
 * either shows interstitialAd or calls openPdf at once; DefTopicAdCallback calls openPdf after the
 * ad closes or fails to show, then triggers loadAd for a replacement. loadAd runs from the
 * constructor, so rows tapped before the first ad arrives open with no ad.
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
import com.dravaro.maths.Models.DefTopicModel;
import com.dravaro.maths.R;
import com.dravaro.maths.activities.MyPdfActivity;

import java.util.List;

public final class DefTopicAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<DefTopicModel> topics;
    /**
     * Index of the last tapped row; openPdf reads it after the ad, because the ad callback carries
     * no position of its own.
     */
    public int selectedPosition;
    /**
     * Null while no ad is ready; set by loadAd's callback and cleared once an ad has been shown or
     * failed to show.
     */
    public InterstitialAd interstitialAd;

    public DefTopicAdapter(Context context, List<DefTopicModel> topics) {
        this.context = context;
        this.topics = topics;
        loadAd();
    }

    public final class DefTopicViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public DefTopicViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.ch_name);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new DefTopicViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        DefTopicViewHolder holder = (DefTopicViewHolder) viewHolder;
        DefTopicModel topic = topics.get(position);
        holder.title.setText(topic.getDefChap());
        holder.itemView.setOnClickListener(new DefTopicClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return topics.size();
    }

    public final void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so interstitialAd is filled later by the callback; the ad unit
        // ID comes from the interstitial_ad string resource.
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                interstitialAd = interstitial;
                interstitialAd.setFullScreenContentCallback(new DefTopicAdCallback(DefTopicAdapter.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Static and given the adapter so the ad callback can reuse it; sends the selected topic's PDF
     * location and title as pdfUrl and pdfName.
     */
    public static void openPdf(DefTopicAdapter adapter) {
        Context context = adapter.context;
        Intent intent = new Intent(context, MyPdfActivity.class);
        intent.putExtra("pdfUrl", adapter.topics.get(adapter.selectedPosition).getDefPdf());
        intent.putExtra("pdfName", adapter.topics.get(adapter.selectedPosition).getDefChap());
        context.startActivity(intent);
    }
}
