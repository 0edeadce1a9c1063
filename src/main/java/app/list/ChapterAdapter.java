/*
 * Shows chapter titles from a list of ChapterModel in list_item rows and makes each row open the
 * exercises screen for that chapter. Binding sets the ch_name text from getChap and attaches a
 * ChapterClickListener carrying the row position. The listener reads this adapter's public context
 * and chapters fields at click time, so both must still be valid then.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.maths.Models.ChapterModel;
import com.dravaro.maths.R;

import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ChapterModel> chapters;

    public ChapterAdapter(Context context, List<ChapterModel> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public final int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ChapterAdapter.ChapterViewHolder holder = (ChapterAdapter.ChapterViewHolder) viewHolder;
        holder.chapterName.setText(this.chapters.get(position).getChap());
        // Only the position is captured; the chapter is looked up again from the list when tapped,
        // so the row must be rebound whenever the list changes.
        holder.itemView.setOnClickListener(new ChapterClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the adapter's context rather than the parent's gives the row that
        // context's theme.
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item, parent, false);
        return new ChapterAdapter.ChapterViewHolder(view);
    }

    public final class ChapterViewHolder extends RecyclerView.ViewHolder {

        public TextView chapterName;

        public ChapterViewHolder(View view) {
            super(view);
            chapterName = view.findViewById(R.id.ch_name);
        }
    }
}
