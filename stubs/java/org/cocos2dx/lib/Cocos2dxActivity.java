// Stand-in for the cocos2d-x engine's activity (engine, not rebuilt): no renderer; it keeps the
// package name that it is handed.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	protected String packageName;

	protected void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
