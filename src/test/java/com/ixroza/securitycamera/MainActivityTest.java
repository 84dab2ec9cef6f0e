package com.ixroza.securitycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.waps.AppConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static SharedPreferences prefs() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getSharedPreferences("SC_PREF", Context.MODE_PRIVATE);
	}

	// starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity
	static MainActivity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), intent).setup().get();
	}

	static String row(MainActivity activity, int position) {
		ListView listView = (ListView) activity.findViewById(R.id.listView);
		return ((TextView) listView.getAdapter().getView(position, null, listView)
				.findViewById(R.id.listviewValue)).getText().toString();
	}

	static AlertDialog clickRow(MainActivity activity, int position) {
		ListView listView = (ListView) activity.findViewById(R.id.listView);
		listView.performItemClick(null, position, position);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean isOpen(AlertDialog dialog) {
		return dialog.getWindow().getDecorView().isAttachedToWindow();
	}

	@Test
	public void startShowsSavedSettingsAndBackLeaves() throws Exception {
		prefs().edit().putString("EMAIL", "owner@example.com").putString("PWDERRORCOUNT", "5")
				.putString("EMAILSERVICE", "true").putString("GPSSTATE", "已关闭").putString("SCSTATE", "1").commit();
		MainActivity activity = launch();

		ListView listView = (ListView) activity.findViewById(R.id.listView);
		assertEquals(5, listView.getAdapter().getCount());
		assertEquals("owner@example.com", row(activity, 0));
		assertEquals("5次", row(activity, 1));
		assertEquals("已设置个人邮件服务", row(activity, 2));
		assertEquals("已关闭", row(activity, 3));
		assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.checkBox)).isChecked());
		assertNotNull(activity.findViewById(R.id.AdLinearLayout));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void alertEmailIsCheckedSavedAndCleared() throws Exception {
		prefs().edit().putString("EMAIL", "old@example.com").commit();
		MainActivity activity = launch();

		AlertDialog dialog = clickRow(activity, 0);
		EditText emailText = (EditText) dialog.findViewById(R.id.emailText);
		emailText.setText("not-an-address");
		assertNotNull(emailText.getError());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(isOpen(dialog));
		assertEquals("old@example.com", prefs().getString("EMAIL", ""));

		emailText.setText("owner@example.com");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(isOpen(dialog));
		assertEquals("owner@example.com", prefs().getString("EMAIL", ""));
		assertEquals("owner@example.com", row(activity, 0));

		dialog = clickRow(activity, 0);
		((EditText) dialog.findViewById(R.id.emailText)).setText("");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		press((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("", prefs().getString("EMAIL", "x"));
		assertEquals("未设置", row(activity, 0));
		assertFalse(((android.widget.CheckBox) activity.findViewById(R.id.checkBox)).isChecked());

		// saving another setting must not bring the cleared address back
		dialog = clickRow(activity, 1);
		((EditText) dialog.findViewById(R.id.pwderrorcountText)).setText("4");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("未设置", row(activity, 0));
	}

	@Test
	public void wrongPasswordCountIsSavedAndCleared() throws Exception {
		prefs().edit().putString("PWDERRORCOUNT", "5").commit();
		MainActivity activity = launch();
		AlertDialog dialog = clickRow(activity, 1);
		((EditText) dialog.findViewById(R.id.pwderrorcountText)).setText("4");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("4", prefs().getString("PWDERRORCOUNT", ""));
		assertEquals("4次", row(activity, 1));

		dialog = clickRow(activity, 1);
		((EditText) dialog.findViewById(R.id.pwderrorcountText)).setText("");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("未设置", row(activity, 1));

		// saving another setting must not bring the cleared count back
		dialog = clickRow(activity, 0);
		((EditText) dialog.findViewById(R.id.emailText)).setText("owner@example.com");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("未设置", row(activity, 1));
	}

	@Test
	public void personalMailServiceIsCheckedAndSaved() throws Exception {
		MainActivity activity = launch();
		assertEquals("系统内置邮件服务", row(activity, 2));
		AlertDialog dialog = clickRow(activity, 2);
		EditText address = (EditText) dialog.findViewById(R.id.emailserviceaddressText);
		EditText password = (EditText) dialog.findViewById(R.id.emailservicepwdText);

		address.setText("bad@");
		password.setText("secret");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(isOpen(dialog));

		address.setText("me@example.com");
		password.setText("");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(isOpen(dialog));
		assertNotNull(password.getError());
		assertNull(prefs().getString("EMAILSERVICE", null));

		password.setText("secret");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(isOpen(dialog));
		assertEquals("true", prefs().getString("EMAILSERVICE", ""));
		assertEquals("me@example.com", prefs().getString("EMAILSERVICEADDRESS", ""));
		assertEquals("secret", prefs().getString("EMAILSERVICEPWD", ""));
		assertEquals("smtp.example.com", prefs().getString("EMAILSERVICESMTP", ""));
		assertEquals("已设置个人邮件服务", row(activity, 2));
	}

	@Test
	public void gpsCostsPointsOnceThenToggles() throws Exception {
		MainActivity activity = launch();
		AlertDialog dialog = clickRow(activity, 3);
		assertEquals("免费获取积分", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("未启用", row(activity, 3));

		AppConnect.getInstance(activity).awardPoints(200, activity);
		dialog = clickRow(activity, 3);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("已启用", prefs().getString("GPSSTATE", ""));
		assertEquals("已启用", row(activity, 3));

		dialog = clickRow(activity, 3);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("已关闭", row(activity, 3));
		dialog = clickRow(activity, 3);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("已启用", row(activity, 3));

		// the 200 points were spent once: a fresh start asks for them again
		prefs().edit().putString("GPSSTATE", "").commit();
		dialog = clickRow(launch(), 3);
		assertEquals("免费获取积分", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}
}
