// Stand-in for the cocos2d-x Lua bridge, which can't be had here. There is no Lua VM: each call
// and each release is recorded in order in calls, as ["call", handle, value] or
// ["release", handle].
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	public static final List<List<Object>> calls = new ArrayList<List<Object>>();

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		calls.add(Arrays.<Object>asList("call", luaFunctionId, value));
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		calls.add(Arrays.<Object>asList("release", luaFunctionId));
	}
}
