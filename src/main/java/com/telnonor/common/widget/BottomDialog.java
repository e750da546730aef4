/*
 * Dialog that sits along the bottom edge of the screen, spans the full width and is as tall as its
 * content. Each constructor runs init right after the base Dialog is built, so these window
 * settings are in place before content is set or show is called.
 */
package com.telnonor.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        init();
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // A Dialog creates its window in the base constructor, so getWindow already returns it
        // here.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        // Without it, the padding from the default window background would leave a margin.
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // setAttributes pushes the edited params to the window, and changing the object alone does
        // not update the window.
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }
}
