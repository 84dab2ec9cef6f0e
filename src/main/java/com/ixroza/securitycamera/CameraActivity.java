package com.ixroza.securitycamera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {

	private Camera camera;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.carmerasurfaceView);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				try {
					camera = Camera.open(i);
					camera.setPreviewDisplay(holder);
					camera.startPreview();
					camera.takePicture(null, null, this);
				} catch (Exception e) {
					Log.e("SecurityCamera", "front camera failed", e);
					releaseCamera();
					finish();
				}
				return;
			}
		}
		Log.e("SecurityCamera", "no front camera");
		finish();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File photo = new File(Environment.getExternalStorageDirectory(), "SC_" + name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(photo);
			out.write(data);
			out.close();
			// the saved photo is handed on to be mailed to the owner
			MailSender.send(getApplicationContext(), photo);
		} catch (Exception e) {
			Log.e("SecurityCamera", "photo not saved", e);
		}
		releaseCamera();
		finish();
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}
}
