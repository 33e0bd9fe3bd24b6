// Stand-in for the SmileGames pay SDK's callback interface, which can't be had here.
package com.smilegames.sdk.open;

public interface SGCallback {
	void sgCallback(int payResult, String extra, String orderId, String errorInfo);
}
