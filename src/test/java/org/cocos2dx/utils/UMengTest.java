/*
 * Checks that each static UMeng wrapper forwards its arguments, in order, to the matching
 * UMGameAgent call by reading the agent's recorded events.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertEquals;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UMengTest {

	@Test
	public void eachWrapperReachesTheAgentWithItsValues() {
		// events is static and shared across tests, so it is emptied first.
		UMGameAgent.events.clear();
		UMeng.umengStartLevel("1-1");
		UMeng.umengFailLevel("1-2");
		UMeng.umengFinishLevel("1-3");
		UMeng.umengPayForCoin(6f, 60f, 2);
		UMeng.umengPayForItem(12f, "sword", 3, 4f, 5);
		UMeng.umengBuy("shield", 2, 30f);
		UMeng.umengUse("potion", 1, 10f);
		UMeng.umengBonus(100, 4);
		UMeng.umengSignIn("player7");
		UMeng.umengSignOff("player7");
		UMeng.umengSetPlayerLevel(8);
		// Both pay wrappers record under "pay" and are told apart by their number of values;
		// umengSignOff's player ID is not forwarded, so its event has no values.
		List<List<Object>> expected = Arrays.asList(
				Arrays.<Object>asList("startLevel", "1-1"),
				Arrays.<Object>asList("failLevel", "1-2"),
				Arrays.<Object>asList("finishLevel", "1-3"),
				Arrays.<Object>asList("pay", 6f, 60f, 2),
				Arrays.<Object>asList("pay", 12f, "sword", 3, 4f, 5),
				Arrays.<Object>asList("buy", "shield", 2, 30f),
				Arrays.<Object>asList("use", "potion", 1, 10f),
				Arrays.<Object>asList("bonus", 100, 4),
				Arrays.<Object>asList("onProfileSignIn", "player7"),
				Arrays.<Object>asList("onProfileSignOff"),
				Arrays.<Object>asList("setPlayerLevel", 8));
		assertEquals(expected, UMGameAgent.events);
	}
}
