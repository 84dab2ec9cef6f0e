// Stand-in for the com.waps ad and points-wall SDK, which can't be had here: the callback that
// AppConnect answers a points query or a spend with. Only the members that the app calls.
package com.waps;

public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
