// Stand-in for the com.waps ad and points-wall SDK, which can't be had here: it keeps the user's
// points balance. The balance starts at 0 (unpaid); only a test's own call to awardPoints gives points.
// The offers wall and the SDK's clean-up do nothing.
package com.waps;

import android.content.Context;

public class AppConnect {

	private static final String CURRENCY_NAME = "积分";
	private static AppConnect instance;
	private int points = 0;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed(CURRENCY_NAME + "不足");
			return;
		}
		points -= amount;
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public void awardPoints(int amount, UpdatePointsNotifier notifier) {
		points += amount;
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public void showAppOffers(Context context) {
	}

	public void finalize() {
	}
}
