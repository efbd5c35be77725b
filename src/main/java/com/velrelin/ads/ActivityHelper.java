package com.velrelin.ads;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityHelper {

    /**
     * Lays the window out full screen, so a splash sized to the real screen height is not cut by
     * the status bar.
     */
    public static void prepare(Activity activity) {
        // addFlags keeps the window's other flags and sets this one on top of them.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
