/*
 * Binds a list of AppModel entries to rows that show a name and a round icon, and makes each row
 * open that entry's URL when tapped. onCreateViewHolder inflates apps_item into an AppViewHolder,
 * onBindViewHolder fills it from the entry at the given position, and getItemCount reports the
 * list size. The context and list are kept by reference, and UrlClickListener reads the context
 * back from this adapter when a row is clicked.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dravaro.maths.Models.AppModel;
import com.dravaro.maths.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AppModel> apps;
    public AppsAdapter(Context context, List<AppModel> apps) {
        this.context = context;
        this.apps = apps;
    }

    /**
     * Holds the icon and name views found once per inflated row, so binding doesn't search the
     * layout again; both IDs must exist in apps_item or the fields stay null.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView icon;
        public TextView nameText;
        public AppViewHolder(View view) {
            super(view);
            icon= view.findViewById(R.id.cat_icon);
            nameText= view.findViewById(R.id.sub_name);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever creates AppViewHolder.
        AppViewHolder holder = (AppViewHolder) viewHolder;
        AppModel app= apps.get(position);
        holder.nameText.setText(app.getName());

        RequestManager requestManager = Glide.with(context);
        // getLogo gives an Integer, so Glide's load(Integer) treats it as an Android resource ID
        // rather than a URL.
        Integer logo = app.getLogo();
        RequestBuilder builder = requestManager.asDrawable();
        RequestBuilder logoBuilder = builder.load(logo);

        CircleImageView icon = holder.icon;
        // Glide loads asynchronously and, on a recycled row, replaces any earlier request still
        // aimed at the same view.
        logoBuilder.into(icon);

        // The listener captures the model object rather than the position, so a tap opens the URL
        // of exactly the entry bound here.
        holder.itemView.setOnClickListener(new UrlClickListener(this, app));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_item, parent, false);
        return new AppViewHolder(view);
    }


    @Override
    public final int getItemCount() {
        return this.apps.size();
    }
}
