// Stand-in for the unavailable LoadSir library (com.kingja.loadsir 1.3.x), written from the app's calls.
package com.kingja.loadsir.callback;

/** Shows the registered view itself; it has no layout of its own. */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
