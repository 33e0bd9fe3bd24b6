/*
 * Launches MyActivity under Robolectric with a faked telephony service and checks the static
 * NativeUtils API: the carrier code taken from the IMSI prefix, the SIM readouts, the JSON a
 * payment hands to Lua, and map-to-JSON encoding.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.smilegames.sdk.open.SGSDK;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.MyActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

	/**
	 * The bridge's calls list and the pay SDK's paid flag are both static, so they are reset after
	 * every test to keep results from leaking into the next one.
	 */
	@After
	public void tearDown() {
		Cocos2dxLuaJavaBridge.calls.clear();
		SGSDK.answerPaid(false);
	}

	private static void launch(String imsi, String imei) throws Exception {
		// NativeUtils caches the IMSI and IMEI in static fields that outlive one test.
		for (String name : new String[] {"imsi", "imei"}) {
			Field field = NativeUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		TelephonyManager telephony =
				RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(telephony).setSubscriberId(imsi);
		shadowOf(telephony).setDeviceId(imei);
		// setup runs the activity through onCreate, which registers a new NativeUtils with the pay
		// SDK.
		Robolectric.buildActivity(MyActivity.class).setup();
	}

	@Test
	public void startReadsSimAndHandsCarrierToLua() throws Exception {
		launch("460011234567890", "867530912345678");
		assertEquals("01", NativeUtils.getOperator());
		assertEquals("460011234567890", NativeUtils.getImsi());
		assertEquals("867530912345678", NativeUtils.getImei());

		// Handle 7 must get exactly one call carrying the carrier code, then one release.
		NativeUtils.getSimCardType(7);
		assertEquals(Arrays.asList(Arrays.asList("call", 7, "01"), Arrays.asList("release", 7)),
				Cocos2dxLuaJavaBridge.calls);
	}

	@Test
	public void carrierFollowsImsiPrefix() throws Exception {
		// Each pair is a five-digit IMSI prefix and the carrier code expected for it; ten padding
		// digits make a 15-digit IMSI, e.g. 46001 + 0123456789.
		String[][] cases = {{"46000", "00"}, {"46002", "00"}, {"46007", "00"}, {"46001", "01"},
				{"46006", "01"}, {"46009", "01"}, {"46003", "02"}, {"46005", "02"}};
		for (String[] c : cases) {
			launch(c[0] + "0123456789", "1");
			assertEquals(c[0], c[1], NativeUtils.getOperator());
		}
		// A null IMSI and a 15-digit IMSI with an unlisted prefix both yield UNKNOWN.
		launch(null, "1");
		assertEquals(NativeUtils.UNKNOWN, NativeUtils.getOperator());
		launch("310260000000000", "1");
		assertEquals(NativeUtils.UNKNOWN, NativeUtils.getOperator());
	}

	/**
	 * Pays code gold100 with randNum 42 and kind 3. Before pay returns, the handle must have had
	 * exactly one Lua call followed by its release, and the call's string is parsed as JSON.
	 */
	private static JSONObject payAndReadLua(int handle) throws Exception {
		NativeUtils.pay("gold100", 42, handle, 3);
		List<List<Object>> calls = Cocos2dxLuaJavaBridge.calls;
		assertEquals(2, calls.size());
		assertEquals(Arrays.asList("release", handle), calls.get(1));
		assertEquals(Arrays.asList("call", handle), calls.get(0).subList(0, 2));
		return new JSONObject((String) calls.get(0).get(2));
	}

	@Test
	public void unpaidPaymentShowsFailureAndReportsToLua() throws Exception {
		launch("460001234567890", "1");
		JSONObject result = payAndReadLua(5);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		// There are six keys, and numbers arrive as strings; orderID is empty because the unpaid
		// SDK answer passes a null order ID.
		assertEquals(6, result.length());
		assertEquals("0", result.get("result"));
		assertEquals("gold100", result.get("payCode"));
		assertEquals("42", result.get("randNum"));
		assertEquals("3", result.get("kind"));
		assertEquals("", result.get("orderID"));
		assertEquals("payment not made: pay SDK stand-in", result.get("errorInfo"));
	}

	@Test
	public void paidPaymentShowsSuccess() throws Exception {
		launch("460001234567890", "1");
		// Makes the pay SDK answer with result 1 and a random order ID; tearDown resets it.
		SGSDK.answerPaid(true);
		JSONObject result = payAndReadLua(9);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", result.get("result"));
	}

	@Test
	public void hashMapToJsonEscapesAndBlanksNull() throws Exception {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("say \"hi\"", "a\\b");
		map.put("none", null);
		// The quotes in the key and the backslash in the value must survive escaping, and the null
		// value must come back as an empty string.
		JSONObject json = new JSONObject(NativeUtils.hashMapToJson(map));
		assertEquals("a\\b", json.get("say \"hi\""));
		assertEquals("", json.get("none"));
	}
}
