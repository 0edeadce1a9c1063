/*
 * Launcher screen that records the current night setting in a static flag and then wires three
 * buttons, each of which starts one screen.
 */
package com.dravaro.maths;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravaro.maths.activities.AppsActivity;
import com.dravaro.maths.activities.ChapterActivity;
import com.dravaro.maths.activities.DefTopicActivity;

/**
 * Launcher screen: one button each for chapters, definitions and other apps.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Read by the PDF screens to render pages dark.
     */
    public static boolean nightMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES sets the flag and a "no"
        // or undefined setting leaves it false. It is recomputed on every create, so a recreated
        // activity picks up a changed setting.
        nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // startActivity without finish keeps this screen on the back stack beneath the one it
        // opens.
        findViewById(R.id.btn_chapters).setOnClickListener(view -> startActivity(new Intent(this, ChapterActivity.class)));
        findViewById(R.id.btn_definition).setOnClickListener(view -> startActivity(new Intent(this, DefTopicActivity.class)));
        findViewById(R.id.btn_apps).setOnClickListener(view -> startActivity(new Intent(this, AppsActivity.class)));
    }
}
