/*
 * Lets the user configure an anti-theft photo feature: a checkbox registers or removes the app as
 * a device administrator, and a list opens dialogs for the notification email, the failed-password
 * threshold, a personal SMTP account and a GPS flag. Every setting is stored as a string in the
 * "SC_PREF" shared preferences. The getX helpers read those strings and also overwrite slots of
 * listviewValue so the list shows stored values. Each dialog's OK handler commits its value,
 * clears and refills items, then calls notifyDataSetChanged. AppConnect callbacks keep pointTotal
 * current, which gates the first enabling of GPS at 200 points.
 */
package com.ixroza.securitycamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.waps.AdView;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends Activity implements UpdatePointsNotifier{

	/**
	 * Mirrors the "SCSTATE" preference parsed as an int; 1 is treated as protection on and 0 as
	 * off. This activity only reads it, and re-reads it at the start of every checkbox change.
	 */
	private int SCSTATE = 0;
	/**
	 * Setting values copied from preferences; an empty string means unset. EMAILSERVICE holds the
	 * text "true" or "false", and GPSSTATE holds one of the two GPS labels or is empty before GPS
	 * was ever enabled.
	 */
	private String EMAIL;
	private String PWDERRORCOUNT;
	private String EMAILSERVICE;
	private String EMAILSERVICEADDRESS;
	private String EMAILSERVICEPWD;
	private String EMAILSERVICESMTP;
	private String GPSSTATE;
	
	private CheckBox checkbox;
	private EditText emailText, pwderrorcountText, emailserviceaddressText, emailservicepwdText;
	
	private DevicePolicyManager dpm;
	private ComponentName componentName;
	
	/**
	 * Parallel arrays indexed by list position 0 to 4, and that position decides which dialog
	 * onItemClick opens. The getters overwrite listviewValue slots 0 to 3, so its initial entries
	 * are only defaults shown when nothing is stored.
	 */
	private String[] listviewName = {"电子邮件地址","密码输入错误次数","邮件服务设置","启用GPS定位功能", "温馨提示："};
	private String[] listviewValue = {"未设置","未设置","系统内置邮件服务","未启用",""};
	private String[] listviewAbout = { "设备遭到暴力解锁时，系统将会通过前置摄像头抓拍可疑照片，并发送至该邮箱通知您", 
									   "设备解锁密码输入错误次数达到所设值时，将触发防盗拍照功能，未设置则默认为3次",
									   "配置邮件发送服务，若不设置邮件发送服务，则默认使用系统内置的邮件服务，建议设置个人邮件服务",
									   "启用GPS定位功能后，邮件中将会提示手机所处的位置",
				                       "1、如无法收到邮件，请检查邮件地址是否正确，或者邮件是否被放入垃圾邮件箱中。使用系统内置的邮件服务可能会因用户量的增加导致过载，造成邮件发送失败。因此建议用户设置个人邮件服务\n" +
				                       "2、如需卸载本应用，请先关闭防盗拍照助手服务，再进行卸载操作。\n" +
				                       "3、设备android系统版本须为2.3.1及以上，并配有前置摄像头。\n" };
	/**
	 * Overwritten by getUpdatePoints; pointTotal stays 0 until the first callback arrives, so
	 * before that the GPS row always takes the not-enough-points branch.
	 */
	private String currencyName ="积分";
	private int pointTotal = 0;

	/**
	 * map is a scratch field reused by every rebuild loop. items is the list handed to
	 * simpleAdapter, so rebuilds clear and refill it in place; replacing the reference would leave
	 * the adapter showing the old list.
	 */
	HashMap<String, Object> map;
	SimpleAdapter simpleAdapter;
	ArrayList<HashMap<String, Object>> items;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AppConnect.getInstance(this);
		LinearLayout container = (LinearLayout) this.findViewById(R.id.AdLinearLayout);
		new AdView(this, container).DisplayAd();
		
		init();

	}
	
	private void init(){
		
		if (!checkSDCard()) {
			Toast.makeText(this, "设备未安装SD存储卡，将无法使用防盗拍照的部分功能", Toast.LENGTH_LONG).show();
		}
		
		// Each getter also writes its listviewValue slot, so these calls must run before the loop
		// below copies listviewValue into the rows.
		SCSTATE = getScState();
		EMAIL = getEmail();
		PWDERRORCOUNT = getPwdErrorCount();
		EMAILSERVICE = getEmailService();
		EMAILSERVICEADDRESS = getEmailServiceAddress();
		EMAILSERVICEPWD = getEmailServicePwd();
		GPSSTATE = getGPSState();

		checkbox = (CheckBox) findViewById(R.id.checkBox);
		// The listener is attached before setChecked(true), so restoring the saved state fires
		// onCheckedChanged; with SCSTATE 1 the checked branch does nothing, which is why dpm can
		// still be unassigned at this point.
		checkbox.setOnCheckedChangeListener(listener);
		if (SCSTATE==1) {
			checkbox.setChecked(true);
		}
		
		// dpm and componentName are used by startDeviceManager and stopDeviceManager for every
		// later toggle or email clearing.
		dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		componentName = new ComponentName(MainActivity.this, AdminReceiver.class);
		
		ListView listView = (ListView) findViewById(R.id.listView);
		items = new ArrayList<HashMap<String, Object>>();
		
		for (int i = 0; i < listviewName.length; i++) {
			map = new HashMap<String, Object>();
			map.put("listviewName", listviewName[i]);
			map.put("listviewValue", listviewValue[i]);
			map.put("listviewAbout", listviewAbout[i]);
			items.add(map);
		}
		
		// Each row's three map keys are bound, in order, to the three TextView ids in text_row.
		simpleAdapter = new SimpleAdapter(
					this,  
					items,  
					R.layout.text_row,    
					new String[] {"listviewName","listviewValue","listviewAbout"},       
					new int[] {R.id.listviewName,R.id.listviewValue,R.id.listviewAbout} 
					);
		
		listView.setAdapter(simpleAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Position 0 edits the email, 1 the threshold, 2 the SMTP account and 3 the GPS
				// flag; tapping the tips row at 4 matches no case and does nothing.
				switch (position) {
				case 0:
					LayoutInflater emailInflater = LayoutInflater.from(MainActivity.this);
					final View emailsetView = emailInflater.inflate(R.layout.email_dialog, null);
					AlertDialog emailDialog = new AlertDialog.Builder(MainActivity.this).create();
					emailDialog.setTitle("电子邮箱");
					emailDialog.setView(emailsetView);
					emailText = (EditText) emailsetView.findViewById(R.id.emailText);
					// The watcher only puts an error mark on the field; it never blocks typing,
					// and an empty field is not marked.
					emailText.addTextChangedListener(new TextWatcher() {
				        public void onTextChanged(CharSequence s,int start,int before,int count) {
				        }
				        public void beforeTextChanged(CharSequence s,int start,int count,int after) {
				        }
						public void afterTextChanged(Editable s) {
							if(!isEmail(emailText.getText().toString()) && !"".equals(emailText.getText().toString())){
								emailText.setError("电子邮件格式错误，正确的格式：myemail@gmail.com");
							}
						}
				  });
					
					if (!"".equals(EMAIL)) {
						emailText.setText(EMAIL);
						emailText.setSelection(EMAIL.length());
					}
					
					DialogInterface.OnClickListener emaillistener = new DialogInterface.OnClickListener() {	
							public void onClick(DialogInterface dialog,int which) {
								
								// Empty input means the user wants to clear the address. Because
								// this path never calls closeDialog, the email dialog closes
								// normally, and a second dialog asks for confirmation before
								// anything is saved.
								if (emailText.getText().toString().equals("")) {
									new AlertDialog.Builder(MainActivity.this)
									.setTitle("提示")
									.setMessage("您输入的电子邮件地址为空，若“确定”，则将会关闭防盗拍照助手，关闭后将不再为设备提供保护")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											EMAIL = emailText.getText().toString();
											SharedPreferences emailsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
											emailsp.edit().putString("EMAIL", EMAIL).commit();
											
											items.clear();
											PWDERRORCOUNT = getPwdErrorCount();
											EMAILSERVICE = getEmailService();
											GPSSTATE = getGPSState();
											// Row 0 is built from EMAIL directly because getEmail
											// was not called here, so listviewValue[0] still holds
											// the previous address. The other rows come from slots
											// the getter calls just above refreshed.
											for (int i = 0; i < listviewName.length; i++) {
												map = new HashMap<String, Object>();
												map.put("listviewName", listviewName[i]);
												if (i==0) {
													if (!"".equals(EMAIL)) {
														map.put("listviewValue", EMAIL);
													}else {
														map.put("listviewValue", "未设置");
													}
												}else{
													map.put("listviewValue", listviewValue[i]);
												}
												map.put("listviewAbout", listviewAbout[i]);
												items.add(map);
											}
											simpleAdapter.notifyDataSetChanged();
											// Removes the admin, then unchecks the box. The
											// listener then sees EMAIL empty and takes the branch
											// that calls stopDeviceManager again without
											// prompting.
											stopDeviceManager();
											checkbox.setChecked(false);
										}
									})
									.setNegativeButton("取消", new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int which) {}
									})
										.show();
									
									
								}else {
									// A valid address is saved and closeDialog(true) lets the
									// dialog close. An invalid one calls closeDialog(false),
									// keeping the dialog open with the watcher's error still
									// visible so the user can correct it.
									if (isEmail(emailText.getText().toString())) {
										EMAIL = emailText.getText().toString();
										SharedPreferences emailsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
										emailsp.edit().putString("EMAIL", EMAIL).commit();
										
										items.clear();
										PWDERRORCOUNT = getPwdErrorCount();
										EMAILSERVICE = getEmailService();
										GPSSTATE = getGPSState();
										for (int i = 0; i < listviewName.length; i++) {
											map = new HashMap<String, Object>();
											map.put("listviewName", listviewName[i]);
											if (i==0) {
												if (!"".equals(EMAIL)) {
													map.put("listviewValue", EMAIL);
												}else {
													map.put("listviewValue", "未设置");
												}
											}else{
												map.put("listviewValue", listviewValue[i]);
											}
											map.put("listviewAbout", listviewAbout[i]);
											items.add(map);
										}
										simpleAdapter.notifyDataSetChanged();
										closeDialog(dialog, true);
									}else {
										closeDialog(dialog, false);
									}
								}
							}
						};    
						DialogInterface.OnClickListener emaillistener2 = new DialogInterface.OnClickListener() {   
							public void onClick(DialogInterface dialog,int which) {
								// Passing true restores the flag, so Cancel closes the dialog even
								// after an earlier OK set it to false.
								closeDialog(dialog, true);
							}
						};
						emailDialog.setButton("确定", emaillistener);
						emailDialog.setButton2("取消", emaillistener2);
						emailDialog.show();
					break;
				case 1:
					LayoutInflater pwderrorcountInflater = LayoutInflater.from(MainActivity.this);
					final View pwderrorcountsetView = pwderrorcountInflater.inflate(R.layout.pwderrorcount_dialog, null);
					AlertDialog pwderrorcountDialog = new AlertDialog.Builder(MainActivity.this).create();
					pwderrorcountDialog.setTitle("密码输入错误次数");
					pwderrorcountDialog.setView(pwderrorcountsetView);
					pwderrorcountText = (EditText) pwderrorcountsetView.findViewById(R.id.pwderrorcountText);
					
					if (!"".equals(PWDERRORCOUNT)) {
						pwderrorcountText.setText(PWDERRORCOUNT);
						pwderrorcountText.setSelection(PWDERRORCOUNT.length());
					}
					
					DialogInterface.OnClickListener pwderrorcountlistener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {

								// The text is stored unchecked, including an empty string; the
								// input layout decides what can be typed. With "5" the row shows
								// "5次", and with an empty string it shows the unset label.
								PWDERRORCOUNT = pwderrorcountText.getText().toString();
								SharedPreferences pwderrorcountsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
								pwderrorcountsp.edit().putString("PWDERRORCOUNT", PWDERRORCOUNT).commit();
								
								items.clear();
								EMAIL = getEmail();
								EMAILSERVICE = getEmailService();
								GPSSTATE = getGPSState();
								for (int i = 0; i < listviewName.length; i++) {
									map = new HashMap<String, Object>();
									map.put("listviewName", listviewName[i]);
									if (i==1) {
										if (!"".equals(PWDERRORCOUNT)) {
											map.put("listviewValue", PWDERRORCOUNT+"次");
										}else {
											map.put("listviewValue", "未设置");
										}
									}else{
										map.put("listviewValue", listviewValue[i]);
									}
									map.put("listviewAbout", listviewAbout[i]);
									items.add(map);
								}
								simpleAdapter.notifyDataSetChanged();
							}
						};    
						DialogInterface.OnClickListener pwderrorcountlistener2 = new DialogInterface.OnClickListener() {   
							public void onClick(DialogInterface dialog,int which) {} 
						};
						pwderrorcountDialog.setButton("确定", pwderrorcountlistener);
						pwderrorcountDialog.setButton2("取消", pwderrorcountlistener2);
						pwderrorcountDialog.show();
					break;
				case 2:
					LayoutInflater emailserviceInflater = LayoutInflater.from(MainActivity.this);
					final View emailservicesetView = emailserviceInflater.inflate(R.layout.emailservice_dialog, null);
					AlertDialog emailserviceDialog = new AlertDialog.Builder(MainActivity.this).create();
					emailserviceDialog.setTitle("邮件服务设置");
					emailserviceDialog.setView(emailservicesetView);
					emailserviceaddressText = (EditText) emailservicesetView.findViewById(R.id.emailserviceaddressText);
					emailservicepwdText = (EditText) emailservicesetView.findViewById(R.id.emailservicepwdText);
					
					emailserviceaddressText.addTextChangedListener(new TextWatcher() {
				        public void onTextChanged(CharSequence s,int start,int before,int count) {
				        }
				        public void beforeTextChanged(CharSequence s,int start,int count,int after) {
				        }
						public void afterTextChanged(Editable s) {
							if(!isEmail(emailserviceaddressText.getText().toString()) && !"".equals(emailserviceaddressText.getText().toString())){
								emailserviceaddressText.setError("电子邮件格式错误，正确的格式：myemail@gmail.com");
							}
						}
				    });
				
					// Asks for a password only once the address already passes isEmail and the
					// password is still empty.
					emailservicepwdText.addTextChangedListener(new TextWatcher() {
				        public void onTextChanged(CharSequence s,int start,int before,int count) {
				        }
				        public void beforeTextChanged(CharSequence s,int start,int count,int after) {
				        }
						public void afterTextChanged(Editable s) {
							if(isEmail(emailserviceaddressText.getText().toString()) && "".equals(emailservicepwdText.getText().toString())){
								emailservicepwdText.setError("请输入邮箱密码");
							}
						}
				    });
					
					if (!"".equals(EMAILSERVICEADDRESS)) {
						emailserviceaddressText.setText(EMAILSERVICEADDRESS);
						emailserviceaddressText.setSelection(EMAILSERVICEADDRESS.length());
					}
					
					if (!"".equals(EMAILSERVICEPWD)) {
						emailservicepwdText.setText(EMAILSERVICEPWD);
						emailservicepwdText.setSelection(EMAILSERVICEPWD.length());
					}
					
					DialogInterface.OnClickListener emailservicelistener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,final int which) {
								
								// Three outcomes: an invalid address keeps the dialog open; a
								// valid address with a password saves everything; a valid address
								// with an empty password marks the field and keeps the dialog
								// open.
								if(!isEmail(emailserviceaddressText.getText().toString())){
									closeDialog(dialog, false);
								}else if (!emailservicepwdText.getText().toString().equals("")) {

									EMAILSERVICEADDRESS = emailserviceaddressText.getText().toString();
									EMAILSERVICEPWD = emailservicepwdText.getText().toString();
									
									if (!"".equals(EMAILSERVICEADDRESS) && !"".equals(EMAILSERVICEPWD)) {
										EMAILSERVICE = "true";
										String emailserviceaddresssplit[] = EMAILSERVICEADDRESS.split("@");
										EMAILSERVICESMTP = "smtp."+ emailserviceaddresssplit[1];
										
										SharedPreferences emailservicesmtpsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
										emailservicesmtpsp.edit().putString("EMAILSERVICESMTP", EMAILSERVICESMTP).commit();
										
									}else {
										EMAILSERVICE ="false";
										
										SharedPreferences emailservicesmtpsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
										emailservicesmtpsp.edit().putString("EMAILSERVICESMTP", "").commit();
									}
									// Flag, address and password each go through their own editor
									// and commit, so they are written one after another rather
									// than in a single commit.
									SharedPreferences emailservicesp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
									emailservicesp.edit().putString("EMAILSERVICE", EMAILSERVICE).commit();
									
									SharedPreferences emailserviceaddresssp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
									emailserviceaddresssp.edit().putString("EMAILSERVICEADDRESS", EMAILSERVICEADDRESS).commit();
									
									SharedPreferences emailservicepwdsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
									emailservicepwdsp.edit().putString("EMAILSERVICEPWD", EMAILSERVICEPWD).commit();
									
									items.clear();
									EMAIL = getEmail();
									PWDERRORCOUNT = getPwdErrorCount();
									GPSSTATE = getGPSState();
									for (int i = 0; i < listviewName.length; i++) {
										map = new HashMap<String, Object>();
										map.put("listviewName", listviewName[i]);
										// Row 2 shows the personal-service label unless
										// EMAILSERVICE is exactly "false".
										if (i==2) {
											if (!"false".equals(EMAILSERVICE)) {
												map.put("listviewValue", "已设置个人邮件服务");
											}else {
												map.put("listviewValue", "系统内置邮件服务");
											}
										}else{
											map.put("listviewValue", listviewValue[i]);
										}
										map.put("listviewAbout", listviewAbout[i]);
										items.add(map);
									}
									simpleAdapter.notifyDataSetChanged();
									closeDialog(dialog, true);
									
								}else {
									emailservicepwdText.setError("请输入密码");
									closeDialog(dialog, false);
								}
							}
						};    
						DialogInterface.OnClickListener emailservicelistener2 = new DialogInterface.OnClickListener() {   
							public void onClick(DialogInterface dialog,int which) {
								closeDialog(dialog, true);
							}
						};
						emailserviceDialog.setButton("确定", emailservicelistener);
						emailserviceDialog.setButton2("取消", emailservicelistener2);
						emailserviceDialog.show();
					break;
				case 3:
					
					// Three states: the enabled label offers to turn GPS off, the closed label
					// offers to turn it back on for free, and an empty value, meaning never
					// enabled, goes through the 200-point check. The cost therefore applies only
					// to the first enabling.
					if (GPSSTATE.equals("已启用")) {
						
						new AlertDialog.Builder(MainActivity.this)
							.setTitle("提示")
							.setMessage("关闭GPS定位功能？")
							.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
									SharedPreferences gpsstatesp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
									gpsstatesp.edit().putString("GPSSTATE", "已关闭").commit();
									GPSSTATE = "已关闭";
									
									items.clear();
									EMAIL = getEmail();
									EMAILSERVICE = getEmailService();
									PWDERRORCOUNT = getPwdErrorCount();
									for (int i = 0; i < listviewName.length; i++) {
										map = new HashMap<String, Object>();
										map.put("listviewName", listviewName[i]);
										// GPSSTATE was assigned just above, so row 3 shows the
										// label that was just stored.
										if (i==3) {
											if (!"".equals(GPSSTATE)) {
												map.put("listviewValue", "已关闭");
											}else {
												map.put("listviewValue", "未启用");
											}
										}else{
											map.put("listviewValue", listviewValue[i]);
										}
										map.put("listviewAbout", listviewAbout[i]);
										items.add(map);
									}
									simpleAdapter.notifyDataSetChanged();
								}
							})
						.setNegativeButton("返回", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {}
						})
							.show();
						
					}else if (GPSSTATE.equals("已关闭")) {
						
						new AlertDialog.Builder(MainActivity.this)
							.setTitle("提示")
							.setMessage("启用GPS定位功能？")
							.setPositiveButton("启用", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
									SharedPreferences gpsstatesp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
									gpsstatesp.edit().putString("GPSSTATE", "已启用").commit();
									GPSSTATE = "已启用";
									
									items.clear();
									EMAIL = getEmail();
									EMAILSERVICE = getEmailService();
									PWDERRORCOUNT = getPwdErrorCount();
									for (int i = 0; i < listviewName.length; i++) {
										map = new HashMap<String, Object>();
										map.put("listviewName", listviewName[i]);
										if (i==3) {
											if (!"".equals(GPSSTATE)) {
												map.put("listviewValue", "已启用");
											}else {
												map.put("listviewValue", "未启用");
											}
										}else{
											map.put("listviewValue", listviewValue[i]);
										}
										map.put("listviewAbout", listviewAbout[i]);
										items.add(map);
									}
									simpleAdapter.notifyDataSetChanged();
								}
							})
						.setNegativeButton("返回", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {}
						})
							.show();
						
					}else {
						
						Log.i("DEBUG", "==================="+pointTotal);
						// pointTotal is the balance from the last getUpdatePoints callback. For
						// example, with 150 points the message reports 150 and offers the offers
						// screen instead of enabling GPS.
						if (pointTotal<200) {
							new AlertDialog.Builder(MainActivity.this)
							.setTitle("提示")
							.setMessage("启用GPS定位功能需200"+currencyName+"，\n"+"您当前的"+currencyName+"为："+pointTotal+" "+currencyName)
							.setPositiveButton("免费获取积分", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
									AppConnect.getInstance(MainActivity.this).showAppOffers(MainActivity.this);
									
								}
							})
							.setNegativeButton("返回", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {}
							})
								.show();
							
						}else {
							
							new AlertDialog.Builder(MainActivity.this)
								.setTitle("提示")
								.setMessage("启用GPS定位功能?")
								.setPositiveButton("启用", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										
										// The spend request is sent and the enabled state is
										// committed at once; this handler does not wait for the
										// points service to answer.
										AppConnect.getInstance(MainActivity.this).spendPoints(200, MainActivity.this);
										
										SharedPreferences gpsstatesp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
										gpsstatesp.edit().putString("GPSSTATE", "已启用").commit();
										GPSSTATE = "已启用";
										
										items.clear();
										EMAIL = getEmail();
										EMAILSERVICE = getEmailService();
										PWDERRORCOUNT = getPwdErrorCount();
										for (int i = 0; i < listviewName.length; i++) {
											map = new HashMap<String, Object>();
											map.put("listviewName", listviewName[i]);
											if (i==3) {
												if (!"".equals(GPSSTATE)) {
													map.put("listviewValue", "已启用");
												}else {
													map.put("listviewValue", "未启用");
												}
											}else{
												map.put("listviewValue", listviewValue[i]);
											}
											map.put("listviewAbout", listviewAbout[i]);
											items.add(map);
										}
										simpleAdapter.notifyDataSetChanged();
									}
								})
							.setNegativeButton("返回", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {}
							})
								.show();
							
						}
					}
					break;
			 }
		  }       

		});

	}
	

	   
	/**
	 * Decides what a checkbox change means by comparing the new checked state with the stored
	 * SCSTATE. Several branches call setChecked themselves, which runs this listener again.
	 */
	private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
			
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SCSTATE = getScState();
				
				if (isChecked) {
					// Checking while SCSTATE is 0 needs an email first. Without one, the box is
					// reverted; that re-entry with isChecked false and SCSTATE 0 reaches
					// stopDeviceManager, which only acts if the admin is active.
					if (SCSTATE==0) {
						if (!"".equals(EMAIL)) {
							startDeviceManager();
						}else {
							checkbox.setChecked(false);
							Toast.makeText(MainActivity.this, "请先设置邮箱,否则在设备遭到暴力解锁时，系统将无法发送邮件通知您",Toast.LENGTH_LONG).show();
						}
					}
				} else {
						
					// Unchecking while protection is on and an email is set asks for confirmation.
					// Cancel re-checks the box, and that re-entry with SCSTATE 1 does nothing.
					if (SCSTATE==1 && !"".equals(EMAIL)) {
						new AlertDialog.Builder(MainActivity.this)
							.setTitle("提示")
							.setMessage("您确定要关闭防盗拍照助手吗？关闭后将不再为设备提供保护")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									stopDeviceManager();
								}
							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									checkbox.setChecked(true);
								}
							})
								.show();
					}else {
						stopDeviceManager();
					}
				}

			}
	};

	/**
	 * Opens the system screen that asks the user to activate AdminReceiver as device
	 * administrator. The outcome comes back through onActivityResult with request code 0.
	 */
	private void startDeviceManager() {
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
			intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "防盗拍照助手");
			startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Declining the system screen returns RESULT_CANCELED, so the box is unchecked to match.
		// Any request code is treated the same, since this activity starts only one request.
		if (resultCode==Activity.RESULT_CANCELED) {
			checkbox.setChecked(false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void stopDeviceManager() {
		// Removal is attempted only when the admin is currently active.
		boolean active = dpm.isAdminActive(componentName);
		if (active) {
			dpm.removeActiveAdmin(componentName);
		}
	}

	private int getScState() {
		
		SharedPreferences scstatesharedPreferences = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
		// The value is stored as a string and parsed; a stored value that is not an integer makes
		// parseInt throw NumberFormatException.
		int scstate = Integer.parseInt(scstatesharedPreferences.getString("SCSTATE", "0"));

		return scstate;
	}
	
	private String getEmail(){
		
		SharedPreferences emailsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
		// Besides returning the address, this writes either the address or the unset label into
		// listviewValue[0].
		if (!"".equals(emailsp.getString("EMAIL", ""))) {
			listviewValue[0] = emailsp.getString("EMAIL", "");
		}else {
			listviewValue[0] = "未设置";
		}

		return emailsp.getString("EMAIL", "");
	}
	
	private String getPwdErrorCount(){
		
		SharedPreferences pwderrorcountsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
		if (!"".equals(pwderrorcountsp.getString("PWDERRORCOUNT", ""))) {
			// Appends the count suffix for display; for example, a stored "3" shows as "3次". The
			// raw string without the suffix is returned.
			listviewValue[1] = pwderrorcountsp.getString("PWDERRORCOUNT", "")+"次";
		}else {
			listviewValue[1] = "未设置";
		}

		return pwderrorcountsp.getString("PWDERRORCOUNT", "");
	}
	
	private String getEmailService(){
		
		SharedPreferences emailservicesp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
		// Slot 2 is changed only when the flag is not "false"; otherwise it keeps its current
		// text, which starts as the built-in service label.
		if (!"false".equals(emailservicesp.getString("EMAILSERVICE", "false"))) {
			listviewValue[2] = "已设置个人邮件服务";
		}

		return emailservicesp.getString("EMAILSERVICE", "false");
	}
	
	private String getEmailServiceAddress(){
		
		SharedPreferences emailserviceaddresssp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
		
		return emailserviceaddresssp.getString("EMAILSERVICEADDRESS", "");
	}
	
	private String getEmailServicePwd(){
		
		SharedPreferences emailservicepwdsp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
		
		return emailservicepwdsp.getString("EMAILSERVICEPWD", "");
	}
	
	private String getGPSState(){
		
		SharedPreferences gpsstatesp = getSharedPreferences("SC_PREF",Context.MODE_PRIVATE);
		// Slot 3 is changed only when a state is stored; otherwise it keeps its not-enabled
		// default.
		if (!"".equals(gpsstatesp.getString("GPSSTATE", ""))) {
			listviewValue[3] = gpsstatesp.getString("GPSSTATE", "");
		}
		
		return gpsstatesp.getString("GPSSTATE", "");
	}

	

	private boolean checkSDCard() {
		// Only MEDIA_MOUNTED counts as present, so a card mounted read-only is reported as
		// missing.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static boolean isEmail(String strEmail) {  
		String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";  
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches(); 
    }  
	
	// Sets the dialog's internal mShowing flag so a button click can keep the dialog open (false) or let it close (true).
	public void closeDialog(DialogInterface dialog, boolean isclose) {
	    Field field = null;
		try {
			// The field is looked up on the parent of the dialog's runtime class. If the lookup
			// fails, field stays null, the set in the next block throws, that exception is
			// swallowed and dismiss is not reached.
			field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
		    field.setAccessible(true);
		} catch (Exception e) {
		}
	    try {
	         field.set(dialog, isclose);
	         dialog.dismiss();
	     } catch (Exception e) {}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only the first back press, not auto-repeats, releases AppConnect and finishes the
		// activity; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
			AppConnect.getInstance(MainActivity.this).finalize();
            finish();
            return true;
        }
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		this.currencyName = currencyName;
		this.pointTotal = pointTotal;
	}
	
	@Override
	public void getUpdatePointsFailed(String error) {}

	@Override
	protected void onResume() {
		// Asks for the balance on every resume, so a fresh request is made after returning from
		// the offers screen.
		AppConnect.getInstance(this).getPoints(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}

}
