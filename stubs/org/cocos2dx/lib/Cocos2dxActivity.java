// Stand-in for the cocos2d-x engine's activity, which can't be had here. There is no GL thread,
// so runOnGLThread runs the runnable at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
