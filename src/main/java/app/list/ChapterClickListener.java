/*
 * Opens ExerciseActivity for the chapter at a stored position, passing its id under "id" and its
 * title under "ChapName". The entry is read from the adapter's list when clicked, not when the
 * listener was built.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.dravaro.maths.activities.ExerciseActivity;

public final class ChapterClickListener implements View.OnClickListener {
    public ChapterClickListener(ChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ExerciseActivity.class);
        intent.putExtra("id", adapter.chapters.get(position).getId());
        intent.putExtra("ChapName", adapter.chapters.get(position).getChap());
        adapter.context.startActivity(intent);
    }
    public final ChapterAdapter adapter;
    public final int position;
}
