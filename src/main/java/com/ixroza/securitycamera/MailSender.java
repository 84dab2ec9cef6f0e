package com.ixroza.securitycamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

// Mails the intruder's photo to the owner's alert address, through the personal mail service when one is set,
// else through the built-in one (res/values/strings.xml).
public class MailSender {

	public static void send(final Context context, final File photo) {
		final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		new Thread(new Runnable() {
			public void run() {
				try {
					sendMail(context, photo, time);
				} catch (Exception e) {
					Log.e("SecurityCamera", "mail not sent", e);
				}
			}
		}).start();
	}

	private static void sendMail(Context context, File photo, String time) throws Exception {
		SharedPreferences sp = context.getSharedPreferences("SC_PREF", Context.MODE_PRIVATE);
		final String host, port, address, password;
		if ("true".equals(sp.getString("EMAILSERVICE", "false"))) {
			host = sp.getString("EMAILSERVICESMTP", "");
			port = "25";
			address = sp.getString("EMAILSERVICEADDRESS", "");
			password = sp.getString("EMAILSERVICEPWD", "");
		} else {
			host = context.getString(R.string.mail_smtp_host);
			port = context.getString(R.string.mail_smtp_port);
			address = context.getString(R.string.mail_address);
			password = context.getString(R.string.mail_password);
		}

		Properties props = new Properties();
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", port);
		props.put("mail.smtp.auth", "true");
		Session session = Session.getInstance(props, new javax.mail.Authenticator() {
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(address, password);
			}
		});

		String text = "您的设备于 " + time + " 遭到暴力解锁，解锁密码多次输入错误，附件为前置摄像头抓拍的照片。";
		if ("已启用".equals(sp.getString("GPSSTATE", ""))) {
			text += "\n" + getPosition(context);
		}

		MimeBodyPart textPart = new MimeBodyPart();
		textPart.setText(text, "UTF-8");
		MimeBodyPart photoPart = new MimeBodyPart();
		photoPart.attachFile(photo);
		MimeMultipart multipart = new MimeMultipart();
		multipart.addBodyPart(textPart);
		multipart.addBodyPart(photoPart);

		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(address));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(sp.getString("EMAIL", "")));
		message.setSubject("防盗拍照助手：设备遭到暴力解锁 " + time, "UTF-8");
		message.setContent(multipart);
		Transport.send(message);
	}

	private static String getPosition(Context context) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			if (location != null) {
				return "手机所处的位置：纬度 " + location.getLatitude() + "，经度 " + location.getLongitude();
			}
		} catch (Exception e) {
			Log.e("SecurityCamera", "position not read", e);
		}
		return "手机所处的位置：未知";
	}
}
