/*
 * Opens the app model's URL with an ACTION_VIEW intent started from the adapter's context, leaving
 * the system to pick a handler such as a browser.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    public final com.dravaro.maths.Models.AppModel app;

    public UrlClickListener(AppsAdapter adapter, com.dravaro.maths.Models.AppModel app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse(app.getUrl());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        adapter.context.startActivity(intent);
    }
    public final AppsAdapter adapter;
}
