/*
 * Lists chapters, preferring a JSON list cached in shared preferences under CHAP_MODEL_LIST and
 * falling back to a Volley GET of Urls.chapters. onCreate finds the views, builds the
 * ProgressLoader and calls loadChapters before it attaches the retry listener. On a cache hit
 * showChapters runs at once; on a miss the loader is shown and the request is queued with response
 * and error listeners that are handed this activity. showChapters always builds a new
 * ChapterAdapter over the list it is given, then hides the loader and the retry button.
 */
package com.dravaro.maths.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ChapterAdapter;

import api.Urls;

import listeners.ChapterResponseListener;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravaro.maths.Models.ChapterModel;
import com.dravaro.maths.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.ChapterErrorListener;
import listeners.ChapterRetryListener;

import utils.ChapterListType;
import utils.NetworkUtils;
import utils.ProgressLoader;

public class ChapterActivity extends AppCompatActivity {
    public ChapterAdapter adapter;
    public ArrayList chapters;
    public ProgressLoader loader;
     public RecyclerView recyclerView;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        setSupportActionBar((Toolbar) findViewById(R.id.solution_toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("Chapters");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.chapters = new ArrayList();
        this.recyclerView = (RecyclerView) findViewById(R.id.sol_rv);
        this.retryButton = (Button) findViewById(R.id.subject_btnRetry);
        // The loader must exist before loadChapters runs, because that method may call
        // showLoading, or hideLoading through showChapters.
        this.loader = new ProgressLoader(this);
        loadChapters();
        // The retry listener is given this activity; in this class the button is only ever hidden,
        // by showChapters.
        this.retryButton.setOnClickListener(new ChapterRetryListener(this));
    }

    public final void loadChapters() {
        // Mode 0 keeps the preferences private to the app. Gson returns null for a null string, so
        // a missing key falls through to the network path below.
        SharedPreferences sharedPref = getSharedPreferences("MATHS_PREF", 0);
        String json = sharedPref.getString("CHAP_MODEL_LIST", null);
        List list = new Gson().fromJson(json, new ChapterListType().getType());
        if (list != null) {
            showChapters(list);
            return;
        }
        this.loader.showLoading();
        // Method 0 is a GET; the loader shown above stays up until showChapters hides it.
        StringRequest request = new StringRequest(0, Urls.chapters, new ChapterResponseListener(this), new ChapterErrorListener(this));
        NetworkUtils.stopWhenFinished(Volley.newRequestQueue(this)).add(request);
    }

    public final void showChapters(List<ChapterModel> chapterList) {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter chapterAdapter = new ChapterAdapter(this, chapterList);
        this.adapter = chapterAdapter;
        this.recyclerView.setAdapter(chapterAdapter);
        this.adapter.notifyDataSetChanged();
        this.loader.hideLoading();
        // 8 is View.GONE, so once the list is on screen the retry button takes up no space.
        this.retryButton.setVisibility(8);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
