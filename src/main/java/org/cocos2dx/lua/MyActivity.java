/*
 * Once the base activity is created, registers a NativeUtils bound to this activity as the pay
 * SDK's callback.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.smilegames.sdk.open.SGSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.NativeUtils;

public class MyActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SGSDK.setCallback(new NativeUtils(this));
	}
}
