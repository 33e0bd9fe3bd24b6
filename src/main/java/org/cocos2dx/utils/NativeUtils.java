/*
 * Connects Lua game code to a payment SDK and to the phone's telephony data. The constructor puts
 * the activity in a static field and reads the IMSI and IMEI once. It also works out an operator
 * code from the IMSI, so the static methods depend on the constructor having run first. pay saves
 * the order details in static fields and starts the SDK payment on the UI thread. When sgCallback
 * is invoked, it shows a toast and sends the saved details plus the result to the Lua callback on
 * the GL thread as a JSON string. getSimCardType passes the cached operator code to Lua in the
 * same way, and each Lua function handle is released after its one call.
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.smilegames.sdk.open.SGCallback;
import com.smilegames.sdk.open.SGSDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.MyActivity;

public class NativeUtils implements SGCallback {
	public static MyActivity activity;
	private static final String SIM_TYPE_CMCC = "00";// 中国移动
	private static final String SIM_TYPE_UNICOM = "01";// 中国联通
	private static final String SIM_TYPE_TELECOM = "02";// 中国电信
	public static final String UNKNOWN = "10";// 未知
	private static String imei = null;// android手机标识码
	private static String imsi = null;// 国际移动用户识别码
	private static String operator = null;
	private static final int isTest = 2;

	/**
	 * Sets the shared static activity that every static method uses, so it must run before pay or
	 * getSimCardType. operator is worked out only here, from the IMSI.
	 */
	public NativeUtils(MyActivity activity) {
		this.activity = activity;
		operator = getOperatorByImsi(getImsi(this.activity));
		getImei(this.activity);
	}

	/**
	 * ********************pay******************************
	 */
	static String mPayCode;
	/**
	 * These fields carry pay's arguments over to sgCallback, so only one purchase can be pending
	 * at a time; a second pay call overwrites them.
	 */
	static int mRandNum;
	static int mKind = 0;
	static int mLuaCallbackFunction;

	public static void pay(final String code, int RandNum, int luaCallbackFunction, int nKind) {
		mPayCode = code;
		mRandNum = RandNum;
		mKind = nKind;
		mLuaCallbackFunction = luaCallbackFunction;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				System.out.println("sdk pay....");
				SGSDK.pay(code);
			}
		});

	}

	/**
	 * Reads the fields saved by the most recent pay call. A payResult of 1 shows the success toast
	 * and any other value shows the failure one.
	 */
	@Override
	public void sgCallback(final int payResult, String extra, String orderId, String errorInfo) {
		System.out.println("pay call back....");
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("result", payResult);
		data.put("payCode", mPayCode);
		data.put("randNum", mRandNum);
		data.put("orderID", orderId);
		data.put("kind", mKind);
		data.put("errorInfo", errorInfo);

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (payResult == 1) {
					Toast.makeText(activity, "购买成功", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
				}
			}
		});

		activity.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLuaCallbackFunction, hashMapToJson(data));
				// Releases the handle after its single call, so the same luaCallbackFunction
				// cannot be used again.
				Cocos2dxLuaJavaBridge.releaseLuaFunction(mLuaCallbackFunction);
			}
		});

	}

	/**
	 * Every value is written as a quoted string, so result 1 becomes "result":"1" and a null
	 * orderId becomes "orderID":"". Key order follows HashMap iteration.
	 */
	public static String hashMapToJson(HashMap<String, Object> map) {
		String string = "{";
		for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Object> pair = it.next();
			string += "\"" + escapeJson(pair.getKey()) + "\":";
			string += "\"" + escapeJson(pair.getValue() == null ? "" : pair.getValue().toString())
					+ "\",";
		}
		// Each entry ends with a comma, so cutting at the last comma removes only the trailing
		// one, even when a value contains commas.
		string = string.substring(0, string.lastIndexOf(",")) + "}";
		return string;
	}

	// 转义反斜杠和双引号，避免破坏JSON结构
	private static String escapeJson(String text) {
		return text == null ? null : text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * 获取手机标识码
	 */
	private static String getImei(Context context) {
		// Queries TelephonyManager only while the cached value is null or blank, so later calls
		// reuse the first non-blank result.
		if (imei == null || imei.trim().length() <= 0) {
			imei = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		return imei;
	}

	/**
	 * 获取国际移动用户识别码
	 */
	private static String getImsi(Context context) {
		if (imsi == null || imsi.trim().length() <= 0) {
			imsi = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		}
		return imsi;
	}

	/**
	 * 根据IMSI号码获取运营商
	 */
	private String getOperatorByImsi(String imsi) {

		// A null IMSI, or one with none of the listed prefixes, gives UNKNOWN.
		String operator = UNKNOWN;
		if (imsi != null) {
			// Matching is by five-digit prefix. For example, "460010123456789" starts with "46001"
			// and gives SIM_TYPE_UNICOM, "01".
			if (imsi.startsWith("46000") || imsi.startsWith("46002")
					|| imsi.startsWith("46007")) {
				operator = SIM_TYPE_CMCC;
			} else if (imsi.startsWith("46001") || imsi.startsWith("46006")
					|| imsi.startsWith("46009")) {
				operator = SIM_TYPE_UNICOM;
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
				operator = SIM_TYPE_TELECOM;
			}
		}
		return operator;
	}

	// 运营商
	public static String getOperator() {
		return operator;
	}

	// 国际卡识别码
	public static String getImsi() {
		// Returns an empty string instead of null when no IMSI was read.
		return imsi == null ? "" : imsi;
	}

	public static String getImei() {
		return imei == null ? "" : imei;
	}

	/**
	 * The Lua call is posted to the GL thread, the same thread the pay callback uses to reach Lua.
	 */
	public static void getSimCardType(final int luaCallbackFunction) {
		activity.runOnGLThread(new Runnable() {
			public void run() {
				// The Lua callback receives the operator code as computed in the constructor.
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, operator);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
			}
		});
	}

	

}
