package com.ixroza.securitycamera;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class AdminReceiver extends DeviceAdminReceiver {

	@Override
	public void onEnabled(Context context, Intent intent) {
		getPreferences(context).edit().putString("SCSTATE", "1").commit();
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		getPreferences(context).edit().putString("SCSTATE", "0").commit();
	}

	@Override
	public void onPasswordFailed(Context context, Intent intent) {
		SharedPreferences sp = getPreferences(context);
		int failedCount = sp.getInt("PWDFAILEDCOUNT", 0) + 1;
		String pwdErrorCount = sp.getString("PWDERRORCOUNT", "");
		int maxCount = "".equals(pwdErrorCount) ? 3 : Integer.parseInt(pwdErrorCount);
		if (failedCount >= maxCount) {
			failedCount = 0;
			Intent cameraIntent = new Intent(context, CameraActivity.class);
			cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(cameraIntent);
		}
		sp.edit().putInt("PWDFAILEDCOUNT", failedCount).commit();
	}

	@Override
	public void onPasswordSucceeded(Context context, Intent intent) {
		getPreferences(context).edit().putInt("PWDFAILEDCOUNT", 0).commit();
	}

	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("SC_PREF", Context.MODE_PRIVATE);
	}
}
