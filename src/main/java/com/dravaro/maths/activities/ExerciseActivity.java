/*
 * Lists the exercises of one chapter, whose id and name arrive as the intent extras id and
 * ChapName; the name becomes the toolbar title. loadExercises first looks for a JSON list cached
 * under a key built from the chapter id and shows it at once. On a miss it shows the loader and
 * queues an ExerciseRequest, a POST that carries the id and whose response listener also gets the
 * id. showExercises puts a new adapter over the given list and hides both the loader and the retry
 * button, whose click handler receives this activity.
 */
package com.dravaro.maths.activities;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ExerciseAdapter;

import api.Urls;

import callbacks.ClickHandler;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravaro.maths.Models.ExerciseModel;
import com.dravaro.maths.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.ExerciseErrorListener;
import listeners.ExerciseResponseListener;

import utils.ExerciseListType;
import utils.NetworkUtils;
import utils.ProgressLoader;

public class ExerciseActivity extends AppCompatActivity {
    public ExerciseAdapter adapter;
    public String chapterId;
    public String chapterName;
    public ArrayList exercises;
    public ProgressLoader loader;
     public RecyclerView recyclerView;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // getExtras returns null when the launching intent has no extras, and the reads below
        // would then throw, so the launcher must supply both id and ChapName.
        BaseBundle extras = getIntent().getExtras();
        this.chapterId = extras.getString("id");
        this.chapterName = extras.getString("ChapName");
        setSupportActionBar((Toolbar) findViewById(R.id.topic_toolbar));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(this.chapterName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.exercises = new ArrayList();
        this.recyclerView = (RecyclerView) findViewById(R.id.topic_rv);
        this.retryButton = (Button) findViewById(R.id.btn_retry);
        this.loader = new ProgressLoader(this);
        loadExercises(this.chapterId);
        this.retryButton.setOnClickListener(new ClickHandler(1, this));
    }

    public final void loadExercises(String id) {
        SharedPreferences sharedPref = getSharedPreferences("MATHS_PREF", 0);
        // Each chapter has its own key: chapter id 7 reads EXERCISE_MODEL_LIST7, and a null id
        // reads EXERCISE_MODEL_LISTnull through string concatenation.
        String json = sharedPref.getString("EXERCISE_MODEL_LIST" + id, null);
        List list = new Gson().fromJson(json, new ExerciseListType().getType());
        if (list != null) {
            showExercises(list);
            return;
        }
        this.loader.showLoading();
        // The id goes into the request body and also into the response listener, so the reply can
        // be linked to this chapter.
        ExerciseRequest request = new ExerciseRequest(Urls.exercises, new ExerciseResponseListener(this, id), new ExerciseErrorListener(this), id);
        NetworkUtils.stopWhenFinished(Volley.newRequestQueue(this)).add(request);
    }

    public final void showExercises(List<ExerciseModel> exerciseList) {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ExerciseAdapter exerciseAdapter = new ExerciseAdapter(this, exerciseList);
        this.adapter = exerciseAdapter;
        this.recyclerView.setAdapter(exerciseAdapter);
        this.adapter.notifyDataSetChanged();
        this.loader.hideLoading();
        // 8 is View.GONE; the retry button is removed once exercises are on screen.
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
