// Stand-in for the unavailable JPush SDK (legacy tag API), written from the app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/** Records init and answers setTags with success; nothing is pushed. */
public class JPushInterface {
    private static boolean debugMode;
    private static Context initContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initContext = context.getApplicationContext();
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, null, tags);
            }
        });
    }
}
