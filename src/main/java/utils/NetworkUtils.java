/*
 * Static helpers: one tells whether a network is connected, and one ties a Volley queue's shutdown
 * to its first finished request.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;

public final class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this returns null, and the null check below counts that as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Stops the queue's threads once a request on it has finished; for a queue made for one request.
     */
    public static RequestQueue stopWhenFinished(RequestQueue queue) {
        queue.addRequestEventListener((finished, event) -> {
            // Volley sends REQUEST_FINISHED on success, error and cancel alike, so the queue stops
            // after any outcome of its first request.
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                queue.stop();
            }
        });
        return queue;
    }
}
