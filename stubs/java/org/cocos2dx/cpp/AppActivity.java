// Stand-in for the cocos2d-x game's activity (game engine, not rebuilt): the app's launcher.
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {

	public static AppActivity mainActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = this;
	}

	/** Runs work for the game's thread; here that is the activity's UI thread. */
	public void runOnGLThread(Runnable work) {
		// Runs on the UI thread; cocos2d-x queues such work on its GL thread.
		runOnUiThread(work);
	}
}
