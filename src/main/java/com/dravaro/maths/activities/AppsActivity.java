/*
 * Shows a fixed list of other apps in a vertical RecyclerView under a toolbar titled "Other Apps",
 * and loads a banner ad first thing in onCreate. onCreate builds the AppModel list in place, each
 * entry pairing a drawable, a label and a store page URL, and hands that list to AppsAdapter.
 * Nothing is fetched or cached, so changing the list means editing these calls. The toolbar's up
 * arrow finishes the activity.
 */
package com.dravaro.maths.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.AppsAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravaro.maths.Models.AppModel;
import com.dravaro.maths.R;

import java.util.ArrayList;
import java.util.Objects;

public class AppsActivity extends AppCompatActivity {
    public ArrayList apps;
    public RecyclerView appsRecyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        toolbar.setTitle("Other Apps");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws a NullPointerException at once if the toolbar gave no action bar, rather than at
        // the next call on it.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.appsRecyclerView = (RecyclerView) findViewById(R.id.apps_rv);
        // A raw-typed ArrayList; the adapter receives the entries in the order of the add calls
        // below.
        ArrayList arrayList = new ArrayList();
        this.apps = arrayList;
        arrayList.add(new AppModel(R.drawable.sci, "विज्ञान हल", "https://play.google.com/store/apps/details?id=com.example.class10thscience"));
         this.apps .add(new AppModel(R.drawable.sst, "सामाजिक विज्ञान हल", "https://play.google.com/store/apps/details?id=com.example.socialscience"));
        this.apps.add(new AppModel(R.drawable.hindisol, "हिंदी हल", "https://play.google.com/store/apps/details?id=com.example.hindisolutions"));
        this.apps.add(new AppModel(R.drawable.mbook, "गणित किताब", "https://play.google.com/store/apps/details?id=com.example.a10thmathsbook"));
       this.apps .add(new AppModel(R.drawable.eng, "अंग्रेजी हल","https://play.google.com/store/apps/details?id=com.example.a10thenglish"));
        this.appsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.appsRecyclerView.setAdapter(new AppsAdapter(this, this.apps));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow gets extra handling, and every item, home included, still goes on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
