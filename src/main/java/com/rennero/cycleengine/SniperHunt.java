/*
 * Runs the game as a cocos2d-x activity and hands the engine this application's package name right
 * after the base setup.
 */
package com.rennero.cycleengine;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Game screen: the play itself runs in the native library on cocos2d-x.
 */
public class SniperHunt extends Cocos2dxActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setPackageName(getApplication().getPackageName());
	}
}
