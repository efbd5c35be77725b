/*
 * Static helpers that read a Context's display metrics: screen width in px or dp, the real display
 * height, dp/px conversion, and detaching a view from its parent.
 */
package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes and dp/px conversions for the ad managers.
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height of the whole display in px, system bars included.
     */
    public static int getRealHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics counts the system bars, which getResources().getDisplayMetrics() may
        // leave out.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds half up for positive input: 150 dp at density 3 gives
        // 450.5, cast to 450; 0.5 dp gives 1.5 + 0.5, so 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void removeFromParent(View view) {
        // instanceof is false for a null parent, so a view that is not attached is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
