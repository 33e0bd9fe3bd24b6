// Stand-in for UMeng's game analytics agent, which can't be had here. Each call records its event
// name and values, in the order given, in events, as an agent holds them for upload; nothing is
// uploaded.
package com.umeng.analytics.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UMGameAgent {
	public static final List<List<Object>> events = new ArrayList<List<Object>>();

	private static void record(Object... values) {
		events.add(Arrays.asList(values));
	}

	public static void startLevel(String level) {
		record("startLevel", level);
	}

	public static void failLevel(String level) {
		record("failLevel", level);
	}

	public static void finishLevel(String level) {
		record("finishLevel", level);
	}

	public static void pay(float cash, float coin, int source) {
		record("pay", cash, coin, source);
	}

	public static void pay(float cash, String item, int amount, float price, int source) {
		record("pay", cash, item, amount, price, source);
	}

	public static void buy(String item, int amount, float price) {
		record("buy", item, amount, price);
	}

	public static void use(String item, int amount, float price) {
		record("use", item, amount, price);
	}

	public static void bonus(int coin, int source) {
		record("bonus", coin, source);
	}

	public static void onProfileSignIn(String id) {
		record("onProfileSignIn", id);
	}

	public static void onProfileSignOff() {
		record("onProfileSignOff");
	}

	public static void setPlayerLevel(int level) {
		record("setPlayerLevel", level);
	}
}
