/*
 * Launcher activity that runs the framework's onCreate, then passes itself and its saved state to
 * CallbackHelper.onCreate.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.rensabex.CallbackHelper;

public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CallbackHelper.onCreate(this, savedInstanceState);
	}
}
