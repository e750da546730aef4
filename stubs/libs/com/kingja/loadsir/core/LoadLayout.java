// Stand-in for the unavailable LoadSir library (com.kingja.loadsir 1.3.x), written from the app's calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the registered view's place and holds it as content; other callbacks show as one overlay,
 * inflated the first time its class is shown.
 */
class LoadLayout extends FrameLayout {
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> overlays = new HashMap<>();
    private final View content;
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadLayout(Context context, View content, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.content = content;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showCallback(final Class<? extends Callback> callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallback(callback);
                }
            });
            return;
        }
        if (callback == current) {
            return;
        }
        View old = overlays.get(current);
        if (old != null) {
            removeView(old);
        }
        current = callback;
        if (callback == SuccessCallback.class) {
            content.setVisibility(VISIBLE);
            return;
        }
        View overlay = overlays.get(callback);
        if (overlay == null) {
            overlay = find(callback).createRootView(this, onReloadListener);
            overlays.put(callback, overlay);
        }
        content.setVisibility(INVISIBLE);
        addView(overlay);
    }

    private Callback find(Class<? extends Callback> callback) {
        for (Callback c : callbacks) {
            if (c.getClass() == callback) {
                return c;
            }
        }
        throw new IllegalArgumentException(callback.getSimpleName() + " was not added to LoadSir");
    }
}
