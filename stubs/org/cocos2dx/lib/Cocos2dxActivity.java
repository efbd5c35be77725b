// Stand-in for the Cocos engine (not the engine): the game's activity. There is no GL thread here,
// so what is meant for it runs at once on the calling thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /**
     * Runs it at once here, unlike the engine, which queues it for the GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
