package com.ixroza.securitycamera;

import static com.ixroza.securitycamera.MainActivityTest.launch;
import static com.ixroza.securitycamera.MainActivityTest.prefs;
import static com.ixroza.securitycamera.MainActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GuardTest {

	// the system's device-admin broadcast to AdminReceiver
	static void system(String action) {
		new AdminReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(action));
	}

	// reports wrong passwords and, when the receiver starts the capture, runs it with a front camera; returns the capture
	static Activity wrongPasswords(int count) {
		Application app = RuntimeEnvironment.getApplication();
		for (int i = 0; i < count; i++) {
			system(DeviceAdminReceiver.ACTION_PASSWORD_FAILED);
		}
		Intent started = shadowOf(app).getNextStartedActivity();
		if (started == null) {
			return null;
		}
		assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, front);
		Activity capture = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
		SurfaceView surfaceView = (SurfaceView) capture.findViewById(R.id.carmerasurfaceView);
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surfaceView)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return capture;
	}

	@Test
	public void switchMakesAdminReceiverTheDeviceAdministrator() throws Exception {
		MainActivity activity = launch();
		CheckBox checkBox = (CheckBox) activity.findViewById(R.id.checkBox);
		checkBox.performClick();
		assertFalse(checkBox.isChecked());
		assertNotNull(ShadowToast.getTextOfLatestToast());

		prefs().edit().putString("EMAIL", "owner@example.com").commit();
		activity = launch();
		checkBox = (CheckBox) activity.findViewById(R.id.checkBox);
		checkBox.performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
		ComponentName admin = request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
		assertEquals(AdminReceiver.class.getName(), admin.getClassName());

		// the user cancels
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertFalse(checkBox.isChecked());

		// the system enables the administrator
		DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
		shadowOf(dpm).setActiveAdmin(admin);
		system(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED);
		assertEquals("1", prefs().getString("SCSTATE", ""));
		activity = launch();
		checkBox = (CheckBox) activity.findViewById(R.id.checkBox);
		assertTrue(checkBox.isChecked());

		// switching off asks, then removes the administrator; the system then disables it
		checkBox.performClick();
		press((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(dpm.isAdminActive(admin));
		system(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED);
		assertEquals("0", prefs().getString("SCSTATE", ""));
		assertFalse(((CheckBox) launch().findViewById(R.id.checkBox)).isChecked());
	}

	@Test
	public void photoIsTakenWhenTheCountReachesTheSetNumber() {
		// 3 by default; a right password starts the count again
		assertNull(wrongPasswords(2));
		system(DeviceAdminReceiver.ACTION_PASSWORD_SUCCEEDED);
		assertNull(wrongPasswords(2));
		Activity capture = wrongPasswords(1);
		assertTrue(capture.isFinishing());
		File[] photos = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
		assertEquals(1, photos.length);

		prefs().edit().putString("PWDERRORCOUNT", "5").commit();
		assertNull(wrongPasswords(4));
		assertNotNull(wrongPasswords(1));
	}
}
