/*
 * Lists definition topics, preferring a JSON list cached in shared preferences under
 * DEF_MODEL_LIST and falling back to a Volley GET of Urls.definitions. onCreate finds the views,
 * builds the ProgressLoader and calls loadTopics before it attaches the retry listener. A cache
 * hit goes straight to showTopics; a miss shows the loader and queues the request, whose response
 * and error listeners are handed this activity. showTopics always builds a new DefTopicAdapter
 * over the list it is given, then hides the loader and the retry button.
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

import app.list.DefTopicAdapter;

import api.Urls;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravaro.maths.Models.DefTopicModel;
import com.dravaro.maths.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.DefTopicErrorListener;
import listeners.DefTopicResponseListener;
import listeners.DefTopicRetryListener;

import utils.DefTopicListType;
import utils.NetworkUtils;
import utils.ProgressLoader;

public class DefTopicActivity extends AppCompatActivity {
    public DefTopicAdapter adapter;
    public ArrayList topics;
     public RecyclerView recyclerView;
    public Button retryButton;
    public ProgressLoader loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_def_topic);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        setSupportActionBar((Toolbar) findViewById(R.id.def_topic_toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("Definition");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.topics = new ArrayList();
        this.recyclerView = (RecyclerView) findViewById(R.id.def_topic_rv);
        this.retryButton = (Button) findViewById(R.id.btn_retry);
        // Created before loadTopics because both of its paths use the loader: showLoading on a
        // miss, hideLoading through showTopics on a hit.
        this.loader = new ProgressLoader(this);
        loadTopics();
        // The listener receives this activity along with its first argument; the button itself is
        // only hidden, by showTopics.
        this.retryButton.setOnClickListener(new DefTopicRetryListener(2, this));
    }

    public final void loadTopics() {
        SharedPreferences sharedPref = getSharedPreferences("MATHS_PREF", 0);
        // Private mode 0; when the key is absent the string is null, Gson then yields null, and
        // the request below is made instead.
        String json = sharedPref.getString("DEF_MODEL_LIST", null);
        List list = new Gson().fromJson(json, new DefTopicListType().getType());
        if (list != null) {
            showTopics(list);
            return;
        }
        this.loader.showLoading();
        // Method 0 makes this a GET; the loader stays visible until showTopics hides it.
        StringRequest request = new StringRequest(0, Urls.definitions, new DefTopicResponseListener(this), new DefTopicErrorListener(this));
        NetworkUtils.stopWhenFinished(Volley.newRequestQueue(this)).add(request);
    }

    public final void showTopics(List<DefTopicModel> topicList) {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DefTopicAdapter defTopicAdapter = new DefTopicAdapter(this, topicList);
        this.adapter = defTopicAdapter;
        this.recyclerView.setAdapter(defTopicAdapter);
        this.adapter.notifyDataSetChanged();
        this.loader.hideLoading();
        // 8 is View.GONE, which removes the retry button from the layout once topics are shown.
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
