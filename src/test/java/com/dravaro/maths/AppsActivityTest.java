/*
 * Robolectric test of the other-apps screen. It waits for five rows, then checks each row's name
 * and logo against the expected values. It also checks that clicking a row starts a VIEW intent
 * carrying that app's URL.
 */
package com.dravaro.maths;

import static com.dravaro.maths.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import app.list.AppsAdapter;

import com.dravaro.maths.activities.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    @Test
    public void listsFiveAppsWithLogosAndOpensTheirUrls() throws Exception {
        AppsActivity activity = Robolectric.setupActivity(AppsActivity.class);
        RecyclerView list = activity.appsRecyclerView;
        String[] names = {"विज्ञान हल", "सामाजिक विज्ञान हल", "हिंदी हल", "गणित किताब", "अंग्रेजी हल"};
        int[] logos = {R.drawable.sci, R.drawable.sst, R.drawable.hindisol, R.drawable.mbook, R.drawable.eng};
        // Rows are laid out asynchronously, so the test waits for all five children before reading
        // their holders.
        idleUntil(() -> list.getChildCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            AppsAdapter.AppViewHolder holder = (AppsAdapter.AppViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], holder.nameText.getText().toString());
            idleUntil(() -> holder.icon.getDrawable() != null);
            Bitmap logo = ((BitmapDrawable) activity.getDrawable(logos[i])).getBitmap();
            // Compares a single pixel at (24, 24) of the expected and shown bitmaps rather than
            // the whole images.
            assertEquals(logo.getPixel(24, 24), ((BitmapDrawable) holder.icon.getDrawable()).getBitmap().getPixel(24, 24));

            holder.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own row's click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(((AppsAdapter) list.getAdapter()).apps.get(i).getUrl(), intent.getDataString());
        }
    }
}
