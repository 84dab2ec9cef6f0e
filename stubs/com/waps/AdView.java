// Stand-in for the com.waps ad and points-wall SDK, which can't be had here: the banner view.
// It is handed the app's ad container and shows nothing in it.
package com.waps;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView {

	public AdView(Context context, LinearLayout container) {
	}

	public void DisplayAd() {
	}
}
