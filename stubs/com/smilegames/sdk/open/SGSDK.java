// Stand-in for the SmileGames pay SDK, a billing service that can't be had here. It answers every
// payment unpaid; only a test's own call to answerPaid makes it answer paid (result 1).
package com.smilegames.sdk.open;

import java.util.UUID;

public class SGSDK {
	private static SGCallback callback;
	private static boolean paid = false;

	public static void setCallback(SGCallback sgCallback) {
		callback = sgCallback;
	}

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void pay(String code) {
		if (paid) {
			callback.sgCallback(1, code, UUID.randomUUID().toString(), null);
		} else {
			callback.sgCallback(0, code, null, "payment not made: pay SDK stand-in");
		}
	}
}
