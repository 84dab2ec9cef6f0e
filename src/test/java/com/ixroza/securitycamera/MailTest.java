package com.ixroza.securitycamera;

import static com.ixroza.securitycamera.GuardTest.wrongPasswords;
import static com.ixroza.securitycamera.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

@RunWith(RobolectricTestRunner.class)
public class MailTest {

	private GreenMail server;

	private MimeMessage receive(int port, String login, String password) throws Exception {
		server = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		server.start();
		server.setUser(login, login, password);
		prefs().edit().putString("EMAIL", "owner@example.com").commit();
		wrongPasswords(3);
		assertTrue(server.waitForIncomingEmail(20000, 1));
		MimeMessage message = server.getReceivedMessages()[0];
		assertEquals("owner@example.com", message.getAllRecipients()[0].toString());
		Multipart parts = (Multipart) message.getContent();
		assertTrue(parts.getBodyPart(1).getFileName().endsWith(".jpg"));
		return message;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void builtInServiceMailsThePhoto() throws Exception {
		MimeMessage message = receive(2525, "securitycamera@localhost", "securitycamera");
		assertEquals("securitycamera@localhost", message.getFrom()[0].toString());
		String text = (String) ((Multipart) message.getContent()).getBodyPart(0).getContent();
		assertTrue(text.contains("密码多次输入错误"));
		assertFalse(text.contains("位置"));
	}

	@Test
	public void personalServiceLogsInAndTellsThePosition() throws Exception {
		prefs().edit().putString("EMAILSERVICE", "true").putString("EMAILSERVICESMTP", "localhost")
				.putString("EMAILSERVICEADDRESS", "me@example.com").putString("EMAILSERVICEPWD", "secret")
				.putString("GPSSTATE", "已启用").commit();
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(31.25);
		location.setLongitude(121.5);
		shadowOf(lm).simulateLocation(location);

		MimeMessage message = receive(25, "me@example.com", "secret");
		assertEquals("me@example.com", message.getFrom()[0].toString());
		String text = (String) ((Multipart) message.getContent()).getBodyPart(0).getContent();
		assertTrue(text, text.contains("纬度 31.25，经度 121.5"));
	}
}
