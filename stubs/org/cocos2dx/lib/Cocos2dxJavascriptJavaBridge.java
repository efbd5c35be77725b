// Stand-in for the Cocos engine (not the engine): there is no script engine here, so each script
// meant for the game is written to android.util.Log under the tag TAG, where a run reads it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JsBridge";

    /**
     * Only logs here, unlike the engine, which runs the string as JavaScript.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
