/*
 * Dialog centred on the screen, with the decor view's padding removed so that its content sits
 * flush with the window edges. Width and height are left as the theme sets them. Each constructor
 * calls init once the base Dialog exists.
 */
package com.telnonor.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CentreDialog extends Dialog {

    public CentreDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public CentreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected CentreDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are written back unchanged, so only the gravity and the padding differ
        // from what the theme gives.
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }
}
