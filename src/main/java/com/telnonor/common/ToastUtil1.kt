/*
 * Shows a short toast with the application stored by BaseApplication, which stays null until its
 * onCreate has run.
 */
package com.telnonor.common

import android.widget.Toast

class ToastUtil1 {
    fun showToast(message: String) {
        Toast.makeText(BaseApplication._context, message, Toast.LENGTH_SHORT).show()
    }
}
