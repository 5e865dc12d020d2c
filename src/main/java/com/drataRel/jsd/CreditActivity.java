/*
 * Builds a credits screen in two steps from onCreate: initialize looks up the views and attaches
 * click handlers, then initializeLogic styles the status bar and cards and adds press feedback.
 * One row copies the text of textview20 to the clipboard. Another row opens a dialog where the
 * user types a subject and a body. These are copied into the subject and body fields as the user
 * types and, when the body is non-empty, passed to a mail chooser through the shared imail Intent.
 * Every touch listener here only scales its view and returns false, so the click listeners still
 * receive the tap.
 */
package com.drataRel.jsd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class CreditActivity extends AppCompatActivity {

	private LinearLayout linear1;
	private LinearLayout linear2;
	private TextView textview18;
	private ScrollView vscroll1;
	private TextView textview22;
	private TextView textview1;
	private LinearLayout linear3;
	private LinearLayout send_linear;
	private LinearLayout linear4;
	private ImageView imageview1;
	private TextView textview20;
	private ImageView imageview2;
	private ImageView imageview4;
	private TextView textview21;
	private ImageView imageview5;
	private TextView textview23;
	private TextView textview19;
	
	/**
	 * subject and body hold the latest text from the send dialog's two fields. The dialog's
	 * TextWatchers write them on every edit, and the send handler reads them.
	 */
	private String subject = "";
	private String body = "";
	private String recipients = "";
	private AlertDialog sendDialog;
	/**
	 * One Intent is reused by every send. Each send sets its action, type, package and extras
	 * again, and putExtra replaces any earlier value under the same key.
	 */
	private Intent imail = new Intent();
	private InterstitialAd admob;
	
	private AdListener _admob_ad_listener;
	
	/**
	 * setContentView must run before initialize, because initialize finds views by id in that
	 * layout. initializeLogic styles the fields that initialize stored, so swapping the two calls
	 * would leave those fields null when they are used.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.credit);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds each view field by id and wires the click handlers. It applies no styling, and the
	 * saved Bundle is not read.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		textview18 = (TextView) findViewById(R.id.textview18);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		textview22 = (TextView) findViewById(R.id.textview22);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		send_linear = (LinearLayout) findViewById(R.id.send_linear);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview20 = (TextView) findViewById(R.id.textview20);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		textview21 = (TextView) findViewById(R.id.textview21);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		textview23 = (TextView) findViewById(R.id.textview23);
		textview19 = (TextView) findViewById(R.id.textview19);
		
		// Copies whatever textview20 shows at tap time as a plain-text clip labelled clipboard,
		// replacing the previous primary clip, then passes a short confirmation text to a helper.
		linear3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				android.content.ClipboardManager clipboard =(android.content.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("clipboard", textview20.getText().toString());
				clipboard.setPrimaryClip(clip);
				SketchwareUtil.showMessage(getApplicationContext(), "Copied");
			}
		});
		
		send_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each tap builds a new dialog with its own inflated views. Only the subject, body
				// and imail members are shared between dialogs, so the subject starts empty again.
				subject = "";
				AlertDialog.Builder builder = new AlertDialog.Builder(CreditActivity.this);
				final AlertDialog mSendDialog = builder.create();
				LayoutInflater inflater = getLayoutInflater();
				final View convertView = inflater.inflate(R.layout.sendmsg, null);
				mSendDialog.setView(convertView);
				final LinearLayout root = (LinearLayout) convertView.findViewById(R.id.root_linear);
				// These linear3 and linear4 locals shadow the activity fields of the same name, so
				// the styling below affects only the rows inside the dialog, not the ones on the
				// screen.
				final LinearLayout linear3 = (LinearLayout) convertView.findViewById(R.id.linear3);
				final LinearLayout linear4 = (LinearLayout) convertView.findViewById(R.id.linear4);
				final TextView cancel = (TextView) convertView.findViewById(R.id.cancel);
				final TextView send = (TextView) convertView.findViewById(R.id.send);
				final EditText subjectmail = (EditText) convertView.findViewById(R.id.subjectmail);
				final EditText bodymail = (EditText) convertView.findViewById(R.id.bodymail);
				// The transparent window background lets the root's 25-radius rounded drawable
				// show its corners. With setCancelable(false), back presses and outside taps do
				// not close the dialog, so closing it is left to the cancel and send handlers.
				mSendDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				mSendDialog.setCancelable(false);
				mSendDialog.show();
				GradientDrawable sd = new GradientDrawable();
				sd.setColor(0xFFFFFFFF);
				sd.setCornerRadius((float)25);
				sd.setStroke((int)0, 0xFFFFFFFF);
				root.setBackground(sd);
				if (Build.VERSION.SDK_INT >= 21) {
					root.setElevation((float)0);
				}
				
				GradientDrawable ly = new GradientDrawable();
				ly.setColor(0xFFF0F2FF);
				ly.setCornerRadius((float)15);
				ly.setStroke((int)0, 0xFFF5F5F5);
				linear3.setBackground(ly);
				if (Build.VERSION.SDK_INT >= 21) {
					linear3.setElevation((float)0);
				}
				
				GradientDrawable l4 = new GradientDrawable();
				l4.setColor(0xFFF0F2FF);
				l4.setCornerRadius((float)15);
				l4.setStroke((int)0, 0xFFF5F5F5);
				linear4.setBackground(l4);
				if (Build.VERSION.SDK_INT >= 21) {
					linear4.setElevation((float)0);
				}
				
				// rd is not set on the send button directly. It becomes the content layer of the
				// ripple built below, so the button shows a white 15-radius shape with the ripple
				// drawn over it.
				GradientDrawable rd = new GradientDrawable();
				rd.setColor(0xFFFFFFFF);
				rd.setCornerRadius((float)15);
				rd.setStroke((int)0, 0xFFFFFFFF);
				if (Build.VERSION.SDK_INT >= 21) {
					send.setElevation((float)0);
				}
				
				// A ColorStateList with a single empty state set matches every state, so the
				// ripple is grey (#9e9e9e) whatever state the button is in.
				android.content.res.ColorStateList csl = new android.content.res.ColorStateList(new int[][] {new int[] {}},new int[] {Color.parseColor("#9e9e9e")});
				RippleDrawable rip = new RippleDrawable(csl, rd, null);
				send.setClickable(true);
				send.setBackground(rip);
				// On ACTION_DOWN the button jumps to 90% size, and on ACTION_UP it returns to
				// 100%. The duration is 0, so there is no visible animation. Returning false
				// leaves the event unconsumed, so the click listener set further down still fires.
				send.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View _v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
								object0X.setTarget(send);
								object0X.setPropertyName("scaleX");
								object0X.setFloatValues((float)0.9d);
								object0X.setDuration((int)0);
								object0X.start();
								android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
								object0Y.setTarget(send);
								object0Y.setPropertyName("scaleY");
								object0Y.setFloatValues((float)0.9d);
								object0Y.setDuration((int)0);
								object0Y.start();
								break;
							}
							case MotionEvent.ACTION_UP: {
								android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
								object0X.setTarget(send);
								object0X.setPropertyName("scaleX");
								object0X.setFloatValues((float)1d);
								object0X.setDuration((int)0);
								object0X.start();
								android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
								object0Y.setTarget(send);
								object0Y.setPropertyName("scaleY");
								object0Y.setFloatValues((float)1d);
								object0Y.setDuration((int)0);
								object0Y.start();
								break;
							}
						}
						return false;
					}
				});
				
				GradientDrawable rdCancel = new GradientDrawable();
				rdCancel.setColor(0xFFFFFFFF);
				rdCancel.setCornerRadius((float)15);
				rdCancel.setStroke((int)0, 0xFFFFFFFF);
				if (Build.VERSION.SDK_INT >= 21) {
					cancel.setElevation((float)0);
				}
				
				android.content.res.ColorStateList cslCancel = new android.content.res.ColorStateList(new int[][] {new int[] {}},new int[] {Color.parseColor("#9e9e9e")});
				RippleDrawable ripCancel = new RippleDrawable(cslCancel, rdCancel, null);
				cancel.setClickable(true);
				cancel.setBackground(ripCancel);
				// Gives the cancel button the same ripple and the same 90%/100% press scaling as
				// send.
				cancel.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View _v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
								object0X.setTarget(cancel);
								object0X.setPropertyName("scaleX");
								object0X.setFloatValues((float)0.9d);
								object0X.setDuration((int)0);
								object0X.start();
								android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
								object0Y.setTarget(cancel);
								object0Y.setPropertyName("scaleY");
								object0Y.setFloatValues((float)0.9d);
								object0Y.setDuration((int)0);
								object0Y.start();
								break;
							}
							case MotionEvent.ACTION_UP: {
								android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
								object0X.setTarget(cancel);
								object0X.setPropertyName("scaleX");
								object0X.setFloatValues((float)1d);
								object0X.setDuration((int)0);
								object0X.start();
								android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
								object0Y.setTarget(cancel);
								object0Y.setPropertyName("scaleY");
								object0Y.setFloatValues((float)1d);
								object0Y.setDuration((int)0);
								object0Y.start();
								break;
							}
						}
						return false;
					}
				});
				
				// Reads the whole field on each change instead of using the callback arguments, so
				// subject always equals the current text, including "" after the field is cleared.
				subjectmail.addTextChangedListener(new TextWatcher() {
					public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						subject = subjectmail.getText().toString();
					}
					
					public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						
					}
					
					public void afterTextChanged(Editable _param1) {
						
					}
				});
				
				// body is not reset when a dialog opens, but the send guard tests the field
				// itself. Any non-empty field has passed through this watcher, so body matches the
				// field whenever a send goes ahead.
				bodymail.addTextChangedListener(new TextWatcher() {
					public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						body = bodymail.getText().toString();
					}
					
					public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						
					}
					
					public void afterTextChanged(Editable _param1) {
						
					}
				});
				
				// Dismissing discards the typed text from view, while subject and body keep their
				// last values until the next dialog resets subject or the user types again.
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						mSendDialog.dismiss();
					}
				});
				
				send.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Sending requires a non-empty body field; with an empty body the tap does
						// nothing and the dialog stays open. The subject may be empty. For
						// example, subject "Hi" gives the fixed prefix followed by "Hi", and an
						// empty subject gives the prefix alone.
						if(!bodymail.getText().toString().equals("")) {
							imail.setAction(Intent.ACTION_SEND);
							imail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app-contact.example"});
							imail.putExtra(Intent.EXTRA_SUBJECT, "[via Hadith Tagalog] ".concat(subject));
							imail.putExtra(Intent.EXTRA_TEXT, body);
							imail.setType("text/html");
							// setPackage limits the intent to a single mail app package, and the
							// chooser wraps it. The dialog is dismissed right after startActivity
							// returns, without waiting for the mail app.
							imail.setPackage("com.google.android.gm");
							startActivity(Intent.createChooser(imail, "Send mail"));
							mSendDialog.dismiss();
						}
					}
				});
			}
		});
		
		// Tapping linear4 does nothing here, and initializeLogic hides it with GONE as its last
		// step.
		linear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Every callback is empty, so ad load, failure, open and close events trigger no action on
		// this screen.
		_admob_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdClosed() {
			}
		};
	}
	
	/**
	 * Must run after initialize, because every view it styles comes from the fields bound there.
	 */
	private void initializeLogic() {
		// Above API 19 the window draws its own status bar background, painted light grey. The
		// light-status-bar flag asks for dark status icons so they stay readable against that
		// grey.
		if(Build.VERSION.SDK_INT>19){
		    Window window = getWindow();
		    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		    window.setStatusBarColor(0xFFEEEEEE);
		}getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// linear2 and vscroll1 become white cards with 20-radius corners and elevation 20, so they
		// cast shadows. A zero-width stroke draws no border.
		GradientDrawable linear2Shape = new GradientDrawable();
		linear2Shape.setColor(0xFFFFFFFF);
		linear2Shape.setCornerRadius((float)20);
		linear2Shape.setStroke((int)0, 0xFF212121);
		linear2.setBackground(linear2Shape);
		if (android.os.Build.VERSION.SDK_INT >= 21)
		{
			linear2.setElevation((float)20);
		}
		
		GradientDrawable scvl = new GradientDrawable();
		scvl.setColor(0xFFFFFFFF);
		scvl.setCornerRadius((float)20);
		scvl.setStroke((int)0, 0xFF212121);
		vscroll1.setBackground(scvl);
		if (android.os.Build.VERSION.SDK_INT >= 21)
		{
			vscroll1.setElevation((float)20);
		}
		
		// sendLinearShape is never set as a background itself. It becomes the content of the
		// ripple placed on send_linear below, with elevation 0 so this row casts no shadow.
		GradientDrawable sendLinearShape = new GradientDrawable();
		sendLinearShape.setColor(0xFFFFFFFF);
		sendLinearShape.setCornerRadius((float)20);
		sendLinearShape.setStroke((int)0, 0xFF212121);
		if (android.os.Build.VERSION.SDK_INT >= 21)
		{
			send_linear.setElevation((float)0);
		}
		
		android.content.res.ColorStateList csl = new android.content.res.ColorStateList(new int[][] {new int[] {}},new int[] {Color.parseColor("#9e9e9e")});
		RippleDrawable ripple = new RippleDrawable(csl, sendLinearShape, null);
		send_linear.setClickable(true);
		send_linear.setBackground(ripple);
		// Uses the same press scaling as the dialog buttons, but ACTION_CANCEL shares the
		// ACTION_UP branch, so a cancelled gesture also puts the row back to full size.
		send_linear.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
						object0X.setTarget(send_linear);
						object0X.setPropertyName("scaleX");
						object0X.setFloatValues((float)0.9d);
						object0X.setDuration((int)0);
						object0X.start();
						android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
						object0Y.setTarget(send_linear);
						object0Y.setPropertyName("scaleY");
						object0Y.setFloatValues((float)0.9d);
						object0Y.setDuration((int)0);
						object0Y.start();
						break;
					}
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP: {
						android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
						object0X.setTarget(send_linear);
						object0X.setPropertyName("scaleX");
						object0X.setFloatValues((float)1d);
						object0X.setDuration((int)0);
						object0X.start();
						android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
						object0Y.setTarget(send_linear);
						object0Y.setPropertyName("scaleY");
						object0Y.setFloatValues((float)1d);
						object0Y.setDuration((int)0);
						object0Y.start();
						break;
					}
				}
				return false;
			}
		});
		
		// linear3 gets the same white ripple card as send_linear and the same press feedback,
		// including the reset on ACTION_CANCEL. Its click handler from initialize still fires,
		// because this listener returns false.
		GradientDrawable l3 = new GradientDrawable();
		l3.setColor(0xFFFFFFFF);
		l3.setCornerRadius((float)20);
		l3.setStroke((int)0, 0xFF212121);
		if (android.os.Build.VERSION.SDK_INT >= 21)
		{
			linear3.setElevation((float)0);
		}
		
		android.content.res.ColorStateList csl_l3 = new android.content.res.ColorStateList(new int[][] {new int[] {}},new int[] {Color.parseColor("#9e9e9e")});
		RippleDrawable ripple_l3 = new RippleDrawable(csl_l3, l3, null);
		linear3.setClickable(true);
		linear3.setBackground(ripple_l3);
		linear3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
						object0X.setTarget(linear3);
						object0X.setPropertyName("scaleX");
						object0X.setFloatValues((float)0.9d);
						object0X.setDuration((int)0);
						object0X.start();
						android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
						object0Y.setTarget(linear3);
						object0Y.setPropertyName("scaleY");
						object0Y.setFloatValues((float)0.9d);
						object0Y.setDuration((int)0);
						object0Y.start();
						break;
					}
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP: {
						android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
						object0X.setTarget(linear3);
						object0X.setPropertyName("scaleX");
						object0X.setFloatValues((float)1d);
						object0X.setDuration((int)0);
						object0X.start();
						android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
						object0Y.setTarget(linear3);
						object0Y.setPropertyName("scaleY");
						object0Y.setFloatValues((float)1d);
						object0Y.setDuration((int)0);
						object0Y.start();
						break;
					}
				}
				return false;
			}
		});
		
		// linear4 gets the same ripple card and press scaling, resetting on ACTION_UP only.
		GradientDrawable l4 = new GradientDrawable();
		l4.setColor(0xFFFFFFFF);
		l4.setCornerRadius((float)20);
		l4.setStroke((int)0, 0xFF212121);
		if (android.os.Build.VERSION.SDK_INT >= 21)
		{
			linear4.setElevation((float)0);
		}
		
		android.content.res.ColorStateList csl_l4 = new android.content.res.ColorStateList(new int[][] {new int[] {}},new int[] {Color.parseColor("#9e9e9e")});
		RippleDrawable ripple_l4 = new RippleDrawable(csl_l4, l4, null);
		linear4.setClickable(true);
		linear4.setBackground(ripple_l4);
		linear4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
						object0X.setTarget(linear4);
						object0X.setPropertyName("scaleX");
						object0X.setFloatValues((float)0.9d);
						object0X.setDuration((int)0);
						object0X.start();
						android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
						object0Y.setTarget(linear4);
						object0Y.setPropertyName("scaleY");
						object0Y.setFloatValues((float)0.9d);
						object0Y.setDuration((int)0);
						object0Y.start();
						break;
					}
					case MotionEvent.ACTION_UP: {
						android.animation.ObjectAnimator object0X = new android.animation.ObjectAnimator();
						object0X.setTarget(linear4);
						object0X.setPropertyName("scaleX");
						object0X.setFloatValues((float)1d);
						object0X.setDuration((int)0);
						object0X.start();
						android.animation.ObjectAnimator object0Y = new android.animation.ObjectAnimator();
						object0Y.setTarget(linear4);
						object0Y.setPropertyName("scaleY");
						object0Y.setFloatValues((float)1d);
						object0Y.setDuration((int)0);
						object0Y.start();
						break;
					}
				}
				return false;
			}
		});
		
		// imageview2 is tinted black and the other three images white. SRC_ATOP keeps each image's
		// alpha and replaces only its colour.
		imageview2.setColorFilter(0xFF000000, PorterDuff.Mode.SRC_ATOP);
		imageview1.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		imageview4.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		imageview5.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
		// GONE hides linear4 and also frees its space in the layout, so the styling above stays
		// invisible until the view is shown again.
		linear4.setVisibility(View.GONE);
	}
	
	/**
	 * Only forwards to the superclass; no request code is handled here.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	public void _extra_rewarded() {
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context, so it does not depend on this
		// activity's window.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Same lookup as getLocationX; index 1 is the y coordinate.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density. At density 2.0, getDip(10) returns
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels, taken from the display metrics held by this activity's resources.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels, from the same display metrics as the width.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
