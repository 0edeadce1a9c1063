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

import w2.k_2;
import w2.p_2;

/**
 * Lists apps with a logo and name. A click opens the app's URL.
 */
public final class AppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AppModel> apps;
    public AppsAdapter(Context context, List<AppModel> apps) {
        this.context = context;
        this.apps = apps;
    }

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
        AppViewHolder holder = (AppViewHolder) viewHolder;
        AppModel app= apps.get(position);
        holder.nameText.setText(app.getName());

        RequestManager requestManager = Glide.with(context);
        Integer logo = app.getLogo();
        RequestBuilder builder = new RequestBuilder<>(requestManager.g, requestManager, Drawable.class, requestManager.h);
        RequestBuilder logoBuilder = builder.load(logo);

        // Signature keyed on the app version, cached per package name
        Context builderContext = builder.G;
        ConcurrentHashMap versionKeys = i3.b_2.a;
        String packageName = builderContext.getPackageName();
        n2.f_2 versionSignature = (n2.f_2) i3.b_2.a.get(packageName);
        PackageInfo info = null;
        // Looked up only on a cache miss. Without package info, a random UUID becomes the version,
        // so that key stays unique while it is cached.
        if (versionSignature == null) {
            try {
                info = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        android.support.v4.media.d.a("Cannot resolve info for").append(builderContext.getPackageName())
                        .toString(), e);
            }
            String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
            i3.d versionKey = new i3.d(version);
            // putIfAbsent keeps whichever key was stored first if another caller got there, so
            // every request sees the same signature.
            versionSignature = (n2.f_2) i3.b_2.a.putIfAbsent(packageName, versionKey);
            if (versionSignature == null) {
                versionSignature = versionKey;
            }
        }
        // 0x30 masks the night-mode bits of uiMode; for example, 0x21 gives 0x20. Mixing them into
        // the key keeps light and dark logos apart.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        i3.a_2 uiModeKey = new i3.a_2(nightMode, versionSignature);
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) logoBuilder.s((f3.g_2) new f3.g_2().m(uiModeKey)).i()).e();

        // Load into the icon, choosing the transformation from its scale type
        CircleImageView icon = holder.icon;
        j3.l_2.a();
        l4.a_2.p(icon);
        f3.a_2 options;
        // A scale-type transformation is added only when flag 2048 is unset, request.t is true and
        // the view has a scale type. Otherwise request is used as is.
        if (!f3.a_2.f(request.g, 2048) && request.t && icon.getScaleType() != null) {
            switch (icon.getScaleType()) {
                case CENTER_CROP:
                    // Each branch works on request.clone(), leaving request itself as the base for
                    // the target choice below.
                    options = request.clone().g(k_2.c, new w2.h_2());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = request.clone().g(k_2.b, new w2.i_2());
                    options.E = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().g(k_2.a, new p_2());
                    options.E = true;
                    break;
                // Other scale types, such as CENTER and MATRIX, get no transformation.
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        Class transcodeClass = request.I;
        g3.e_2 target;
        // Bitmap gets g3.b_2 and any Drawable subtype gets g3.d. Any other transcode class is
        // rejected.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new g3.b_2(icon);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new g3.d(icon);
        }
        request.v(target, options);

        // A new listener is set on every bind, so a click always uses the app now shown in this
        // row.
        holder.itemView.setOnClickListener(new UrlClickListener(this, app));
    }


    @Override
    public final RecyclerView.ViewHolder d(RecyclerView parent) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_item, parent, false);
        return new AppViewHolder(view);
    }


    @Override
    public final int getItemCount() {
        return this.apps.size();
    }
}
