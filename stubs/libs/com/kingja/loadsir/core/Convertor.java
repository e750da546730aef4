// Stand-in for the unavailable LoadSir library (com.kingja.loadsir 1.3.x), written from the app's calls.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
