/*
 * Shows one hadith entry passed in through the launching intent (its id, text, meaning and
 * reference) with a close button, a bookmark toggle, a copy dialog and a seekbar that resizes the
 * three text blocks together. onCreate sets the layout, initialize binds views and wires
 * listeners, and initializeLogic then styles the top bar and fills the text, so views must be
 * bound before any text or bookmark state is applied. Footnote markers in the meaning become
 * clickable spans; tapping one looks the marker up in an embedded JSON list and shows the match in
 * a dialog. Bookmark state and the copy buffer share the private preferences file "f": bookmarks
 * are keyed by the intent's id, and the buffer uses the keys "copy" and "paste".
 */
package com.drataRel.jsd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewerActivity extends AppCompatActivity {
	
	private double position = 0;
	/**
	 * Text covered by the last tapped footnote span, for example "*3".
	 */
	private String object_clicked = "";
	/**
	 * Size of the footnote list and the descending index used while filtering it in _showFootnote;
	 * both are doubles and are cast to int at each use.
	 */
	private double l = 0;
	private double r = 0;
	private String var = "";
	
	/**
	 * Rebuilt from the embedded JSON on every marker tap, then filtered in place down to the
	 * tapped entry.
	 */
	private ArrayList<HashMap<String, Object>> footnote = new ArrayList<>();
	private Intent i = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout linear3;
	private LinearLayout action;
	private ScrollView vscroll1;
	private ImageView imageview1;
	private TextView hadith_id;
	private ImageView unchecked;
	private ImageView checked;
	private ImageView imageview2;
	private LinearLayout linear2;
	private TextView hadith;
	private TextView meaning;
	private TextView reference;
	private TextView textview5;
	private SeekBar seekbar1;
	
	private SharedPreferences prefs;
	private AlertDialog customdialog;
	/**
	 * Reused across taps; _showFootnote resets its title, message and button before each create().
	 */
	private AlertDialog.Builder footnoteBuilder;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.viewer);
		// setContentView must run first so findViewById in initialize finds the views, and
		// initializeLogic relies on those bound fields.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear3 = findViewById(R.id.linear3);
		action = findViewById(R.id.action);
		vscroll1 = findViewById(R.id.vscroll1);
		imageview1 = findViewById(R.id.imageview1);
		hadith_id = findViewById(R.id.hadith_id);
		unchecked = findViewById(R.id.unchecked);
		checked = findViewById(R.id.checked);
		imageview2 = findViewById(R.id.imageview2);
		linear2 = findViewById(R.id.linear2);
		hadith = findViewById(R.id.hadith);
		meaning = findViewById(R.id.meaning);
		reference = findViewById(R.id.reference);
		textview5 = findViewById(R.id.textview5);
		seekbar1 = findViewById(R.id.seekbar1);
		// Holds bookmark flags keyed by hadith id, plus the "copy", "paste" and "fn" entries
		// written below.
		prefs = getSharedPreferences("f", Activity.MODE_PRIVATE);
		footnoteBuilder = new AlertDialog.Builder(this);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		unchecked.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Arguments go checked-first so _img1 is always the icon shown when the entry is
				// bookmarked.
				_checkBookmark(checked, unchecked);
			}
		});
		
		checked.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_uncheckBookmark(checked, unchecked);
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
								// A new dialog is built on each tap, shadowing the customdialog
								// field. Because it is not cancelable, back presses and outside
								// touches leave it open, and only the copy button dismisses it.
								final AlertDialog customdialog = new AlertDialog.Builder(ViewerActivity.this).create();
				View dialogView = getLayoutInflater().inflate(R.layout.copy_option, null);
				customdialog.setView(dialogView);
				
				LinearLayout linear1 = dialogView.findViewById(R.id.linear1);
				final CheckBox checkbox1 = dialogView.findViewById(R.id.checkbox1);
				final CheckBox checkbox2 = dialogView.findViewById(R.id.checkbox2);
				final CheckBox checkbox3 = dialogView.findViewById(R.id.checkbox3);
				TextView copy = dialogView.findViewById(R.id.copy);
				customdialog.setCancelable(false);
				customdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				customdialog.show();
				copy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Each checked box appends its text to "paste" after a blank line and
						// trims the result. Starting from "", the first append gives "\n\nA",
						// which trims to "A"; a second gives "A\n\nC". The sections are joined in
						// the order hadith, meaning, reference.
						if (checkbox1.isChecked()) {
							prefs.edit().putString("copy", hadith.getText().toString()).commit();
							prefs.edit().putString("paste", prefs.getString("paste", "").concat("\n\n".concat(prefs.getString("copy", ""))).trim()).commit();
						}
						if (checkbox2.isChecked()) {
							prefs.edit().putString("copy", meaning.getText().toString()).commit();
							prefs.edit().putString("paste", prefs.getString("paste", "").concat("\n\n".concat(prefs.getString("copy", ""))).trim()).commit();
						}
						if (checkbox3.isChecked()) {
							prefs.edit().putString("copy", reference.getText().toString()).commit();
							prefs.edit().putString("paste", prefs.getString("paste", "").concat("\n\n".concat(prefs.getString("copy", ""))).trim()).commit();
						}
						// The clipboard is set only when at least one box added text. Both buffer
						// keys are then cleared so the next dialog starts from an empty "paste";
						// with nothing checked, the dialog just closes.
						if (!prefs.getString("paste", "").equals("")) {
							((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", prefs.getString("paste", "")));
							prefs.edit().putString("copy", "").commit();
							prefs.edit().putString("paste", "").commit();
							SketchwareUtil.showMessage(getApplicationContext(), "Copied");
						}
						customdialog.dismiss();
					}
				});
			}
		});
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _progressValue, boolean _param3) {
				// setTextSize(float) is in sp, so the three blocks keep fixed offsets: progress 16
				// gives hadith 22, meaning 16 and reference 14.
				hadith.setTextSize(_progressValue + 6);
				meaning.setTextSize(_progressValue);
				reference.setTextSize(_progressValue - 2);
				textview5.setText(String.valueOf(_progressValue));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
	}
	
	private void initializeLogic() {
		// White status bar with the light-status-bar flag so the system draws dark icons that stay
		// visible against it.
		if (Build.VERSION.SDK_INT > 19) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(Color.WHITE);
		}
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// Flat white top bar; on API 21 and later an elevation of 15 casts a shadow over the
		// scrolling content.
		android.graphics.drawable.GradientDrawable actionShape = new android.graphics.drawable.GradientDrawable();
		actionShape.setColor(0xFFFFFFFF); actionShape.setCornerRadius(0); actionShape.setStroke((int)0, 0xFFFFFFFF);
				action.setBackground(actionShape);
				if (Build.VERSION.SDK_INT >= 21) { action.setElevation((float)15); }
				// Each of the four icons gets the same white shape with 15px corners, wrapped in a
				// gray ripple. With a null mask the ripple is clipped to that shape, and the
				// single empty state set applies the gray in every state.
				android.graphics.drawable.GradientDrawable imageview1Shape = new android.graphics.drawable.GradientDrawable();
		imageview1Shape.setColor(0xFFFFFFFF); imageview1Shape.setCornerRadius((float)15); imageview1Shape.setStroke((int)0, 0xFFFFFFFF);
				if (Build.VERSION.SDK_INT >= 21) { imageview1.setElevation((float)0); }
				android.content.res.ColorStateList imageview1RippleColors = new android.content.res.ColorStateList(
        new int[][]{new int[]{}},
        new int[]{Color.parseColor("#9e9e9e")});
				android.graphics.drawable.RippleDrawable imageview1Ripple = new android.graphics.drawable.RippleDrawable(imageview1RippleColors, imageview1Shape, null);
        imageview1.setClickable(true);
        imageview1.setBackground(imageview1Ripple);
        android.graphics.drawable.GradientDrawable imageview2Shape = new android.graphics.drawable.GradientDrawable();
		imageview2Shape.setColor(0xFFFFFFFF); imageview2Shape.setCornerRadius((float)15); imageview2Shape.setStroke((int)0, 0xFFFFFFFF);
				if (Build.VERSION.SDK_INT >= 21) { imageview2.setElevation((float)0); }
				android.content.res.ColorStateList imageview2RippleColors = new android.content.res.ColorStateList(
        new int[][]{new int[]{}},
        new int[]{Color.parseColor("#9e9e9e")});
				android.graphics.drawable.RippleDrawable imageview2Ripple = new android.graphics.drawable.RippleDrawable(imageview2RippleColors, imageview2Shape, null);
        imageview2.setClickable(true);
        imageview2.setBackground(imageview2Ripple);
        android.graphics.drawable.GradientDrawable checkedShape = new android.graphics.drawable.GradientDrawable();
		checkedShape.setColor(0xFFFFFFFF); checkedShape.setCornerRadius((float)15); checkedShape.setStroke((int)0, 0xFFFFFFFF);
				if (Build.VERSION.SDK_INT >= 21) { checked.setElevation((float)0); }
				android.content.res.ColorStateList checkedRippleColors = new android.content.res.ColorStateList(
        new int[][]{new int[]{}},
        new int[]{Color.parseColor("#9e9e9e")});
				android.graphics.drawable.RippleDrawable checkedRipple = new android.graphics.drawable.RippleDrawable(checkedRippleColors, checkedShape, null);
        checked.setClickable(true);
        checked.setBackground(checkedRipple);
        android.graphics.drawable.GradientDrawable uncheckedShape = new android.graphics.drawable.GradientDrawable();
		uncheckedShape.setColor(0xFFFFFFFF); uncheckedShape.setCornerRadius((float)15); uncheckedShape.setStroke((int)0, 0xFFFFFFFF);
				if (Build.VERSION.SDK_INT >= 21) { unchecked.setElevation((float)0); }
				android.content.res.ColorStateList uncheckedRippleColors = new android.content.res.ColorStateList(
        new int[][]{new int[]{}},
        new int[]{Color.parseColor("#9e9e9e")});
				android.graphics.drawable.RippleDrawable uncheckedRipple = new android.graphics.drawable.RippleDrawable(uncheckedRippleColors, uncheckedShape, null);
        unchecked.setClickable(true);
        unchecked.setBackground(uncheckedRipple);
        // Custom fonts are loaded from assets for the hadith and meaning only; the reference keeps
        // the default typeface.
        hadith.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/kitabregular.ttf"), Typeface.NORMAL);
		meaning.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/futurabook.ttf"), Typeface.NORMAL);
		// The "id", "hadith", "meaning" and "reference" extras are expected; String.concat throws
		// a NullPointerException if "id" or "reference" is missing.
		hadith_id.setText("Hadith ".concat(getIntent().getStringExtra("id")));
		hadith.setText(getIntent().getStringExtra("hadith"));
		hadith.setTextIsSelectable(true);
		meaning.setTextIsSelectable(true);
		// The meaning goes through the footnote path, which replaces its text with a
		// SpannableString carrying clickable markers.
		_setTextWithFootnotes(meaning, getIntent().getStringExtra("meaning"));
		reference.setText("Reference: ".concat(getIntent().getStringExtra("reference")));
		// The movement method plus Linkify.ALL make web addresses, emails and phone numbers in the
		// reference tappable.
		reference.setMovementMethod(LinkMovementMethod.getInstance());
		Linkify.addLinks(reference, Linkify.ALL);
		// Runs after the text is set so the icon pair matches the stored flag for this id on open.
		_showBookmark(checked, unchecked);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	    /**
	     * Clickable marker span. On click it reads its own start and end from the TextView's
	     * Spannable text and passes the covered substring to _showFootnote. Drawing replaces
	     * ClickableSpan's default link style with bold orange text without an underline.
	     */
	    private class FootnoteSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (widget instanceof TextView) {
                TextView textview = (TextView) widget;
                if (textview.getText() instanceof Spannable) {
                    Spannable spann = (Spannable) textview.getText();
                    int begin = spann.getSpanStart(this);
                    int end = spann.getSpanEnd(this);
                    object_clicked = spann.subSequence(begin, end).toString();
                    _showFootnote(object_clicked);
                }
            }
        }
        public void updateDrawState(TextPaint ds) {
          ds.setUnderlineText(false);
          ds.setColor(Color.parseColor("#FFFF5722"));
          ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
    }
	
	
	/**
	 * Only the exact stored value "checked" counts as bookmarked; a missing key or "notchecked"
	 * shows the unchecked icon.
	 */
	public void _showBookmark(final ImageView _img1, final ImageView _img2) {
		if (prefs.getString(getIntent().getStringExtra("id"), "").equals("checked")) {
			_img1.setVisibility(View.VISIBLE);
			_img2.setVisibility(View.GONE);
		}
		else {
			_img1.setVisibility(View.GONE);
			_img2.setVisibility(View.VISIBLE);
		}
	}
	
	
	public void _checkBookmark(final ImageView _img1, final ImageView _img2) {
		// commit() writes synchronously, so the flag is on disk before the icons swap.
		prefs.edit().putString(getIntent().getStringExtra("id"), "checked").commit();
		_img1.setVisibility(View.VISIBLE);
		_img2.setVisibility(View.GONE);
	}
	
	
	public void _uncheckBookmark(final ImageView _img1, final ImageView _img2) {
		// The key is overwritten with "notchecked" rather than removed, which _showBookmark treats
		// the same as absent.
		prefs.edit().putString(getIntent().getStringExtra("id"), "notchecked").commit();
		_img1.setVisibility(View.GONE);
		_img2.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * The movement method must be set, or ClickableSpan.onClick never receives touches.
	 */
	public void _setTextWithFootnotes(final TextView _textview, final String _string) {
         _textview.setMovementMethod(LinkMovementMethod.getInstance());
		  
         updateSpan(_string, _textview);
	}
	
	
	private void updateSpan(String string, TextView _textview) {
        SpannableString spannableString = new SpannableString(string);
		// Footnote markers such as "*3" become clickable spans
		String pattern = "(?<![^\\s])(([*]{1}|[*]{1})([A-Za-z0-9_-]\\.?)+)(?![^\\s,])";
        // The lookbehind allows only the start of text or whitespace before the asterisk, and the
        // lookahead allows only the end of text, whitespace or a comma after the token. For
        // example, "Allah *2, at" matches "*2", while "Allah*2" and "*2)" do not. Each token
        // character may carry one trailing dot, so "*3." matches with its dot.
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(string);
        while(matcher.find()) {
        	// Each match needs its own span instance because FootnoteSpan finds its range with
        	// getSpanStart(this). EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
        	// the span.
        	spannableString.setSpan(new FootnoteSpan(),matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The SpannableString, not the plain string, must be set for the spans to draw and receive
        // clicks.
        _textview.setText(spannableString);
    }
	
	
	public void _showFootnote(final String _footnoteid) {
		// The JSON is parsed on each call into maps with "fnid" and "footnote" keys, so earlier
		// filtering never carries over between taps.
		footnote = new Gson().fromJson("[\n        {\n            \"fnid\": \"*1\",\n            \"footnote\": \"1 (RA): Radiyall\u00e1hu \u2018Anhu para sa isang lalaki, Radiyall\u00e1hu \u2018Anh\u00e1 para sa isang babae, Radiyall\u00e1hu \u2018Anhum para sa marami. Ang ibig sabihin nito ay: Kasiya-han siya (o sila) ni Allah. Ito ay panalanging binabanggit sa tuwing binabanggit ang pangalan o ang taguri ng Kasamahan o asawa ni Propeta Muhammad (SAS).\"\n        },\n        {\n            \"fnid\": \"*2\",\n            \"footnote\": \"2 Allah: Ang pansariling pangalan ng Panginoong Diyos sa wikang Arabe. Ito ay isang pangngalang pantangi at hindi pangngalang pambalana, kaya ang mga pantukoy na gagamitin sa pagtukoy sa pangalang Allah ay SI, NI at KAY at hindi ANG, NG, at SA. Ito ang paninindigan ng pinakamataas na awtoridad sa wikang Filipino, ang Komisyon sa Wikang Filipino. Ito rin ang  paninindigan ng Ministry of Islamic Affairs sa Saudi Arabia.\"\n        },\n        {\n            \"fnid\": \"*3\",\n            \"footnote\": \"3 (SAS) o (\ufdfa): Sallall\u00e1hu \u2018Alayhi wa Sallam: Basbasan siya ni Allah at pangalagaan. Sinasabi ito kapag binanggit ang pangalan o ang taguri ni Propeta Muhammad (SAS) o kapag tinutukoy siya.\"\n        },\n        {\n            \"fnid\": \"*4\",\n            \"footnote\": \"4 Ang mga talata ng Qur\u2019an o mga Had\u00edth na sinipi rito ay salin lamang mula sa wikang Arabe ng kahulugan ng Salita ni Allah o ng salita ni Propeta Muhammad (SAS), ayon sa kakayahan ng tagapagsalin.\"\n        },\n        {\n            \"fnid\": \"*5\",\n            \"footnote\": \"5 Kaluwalhatian kay Allah at kalakip ng papuri sa Kanya.\"\n        },\n        {\n            \"fnid\": \"*6\",\n            \"footnote\": \"6 Kaluwalhatian kay Allah, ang Dakila.\"\n        },\n        {\n            \"fnid\": \"*7\",\n            \"footnote\": \"7 Had\u00edth na kapwa isinalaysay nina Im\u00e1m Al-Bukh\u00e1r\u00ed at Im\u00e1m Muslim. Ang unang bilang ay ang kay Im\u00e1m alBukh\u00e1r\u00ed at ang ikalawa ay ang kay Im\u00e1m Muslim.\"\n        },\n        {\n            \"fnid\": \"*8\",\n            \"footnote\": \"8 Ang aklat na ito ay isinalin ni Juan Dela Paz.\"\n        },\n        {\n            \"fnid\": \"*9\",\n            \"footnote\": \"9 Kaawaan ka ni Allah.\"\n        },\n        {\n            \"fnid\": \"*10\",\n            \"footnote\": \"10 Ang sakong na hindi nahuhugasan nang maigi sa pagsasagawa ng wud\u00fa\u2019.\"\n        },\n        {\n            \"fnid\": \"*11\",\n            \"footnote\": \"11 Sumisira o hindi tumutupad sa pangako.\"\n        },\n        {\n            \"fnid\": \"*12\",\n            \"footnote\": \"12 Ang pagpapahaba ng kasuutan hanggang sa lumampas sa bukung-bukong. Ayon kay Ibnu \u2018Umar (RA): \u201cAng Sugo ni Allah (SAS) ay nagsabi: Hindi titingin si Allah sa sinumang nagpasayad ng kasuutan niya dahil sa kayabangan.\u201d (Sah\u00edh alBukh\u00e1r\u00ed, Vol. 7, Had\u00edth 674) Ayon kay S\u0101lim ibnu \u2018Abdullah, ayon sa ama niya, ayon sa Propeta (SAS) na nagsabi: \u201cAng sinumang nagpasayad ngkasuutan niya dahil sa kayabangan, hindi titingin sa kanya si Allah sa araw ng pagbangon. Kaya nagsabi si Ab\u016b Bakr: O Sugo ni Allah, tunay na ang isa sa dalawang tagiliran ng tapis ko ay sumasayad maliban kung iingatan ko iyon na magkagayon. Nagsabi ang Propeta (SAS): Ikaw ay hindi kabilang sa gumagawa niyon bilang kayabangan.\u201d (Sah\u00edh Al-Bukh\u00e1r\u00ed, Vol. 7, Had\u00edth 675)\"\n        },\n        {\n            \"fnid\": \"*13\",\n            \"footnote\": \"13 Mago ang isa pang tawag sa isang Mazdaista na kaanib ng relihiyong Mazdaismo. Ang Mazdaismo ay isang anyo ng Zoroasterianismo, ang relihiyong itinatag ni Zoroaster o Zarathustra na Persiano. Ang relihiyong ito ay naniniwala sa dala-wang diyos na magkatunggali: ang diyos ng kabutihan at ang diyos ng kasamaan. Napakalaki ang pagpapahalagang idinudulot ng mga kaanib nito sa apoy anupat ang pagpapahalaga nila sa apoy ay nauwi na sa pagsamba nila sa apoy.\"\n        },\n        {\n            \"fnid\": \"*14\",\n            \"footnote\": \"14 Kaluwalhatian kay Allah.\"\n        },\n        {\n            \"fnid\": \"*15\",\n            \"footnote\": \"15 Ang papuri ay ukol kay Allah.\"\n        },\n        {\n            \"fnid\": \"*16\",\n            \"footnote\": \"16 Walang [totoong] Diyos kundi si Allah.\"\n        },\n        {\n            \"fnid\": \"*17\",\n            \"footnote\": \"17 Walang [totoong] Diyos kundi si Allah.\"\n        }\n    ]", new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// l is read before any removal so the loop runs once per original entry, while r starts at
		// the last index.
		l = footnote.size();
		r = l - 1;
		// Walk the list backwards, keeping only the footnote whose id matches the clicked marker
		for(int _repeat14 = 0; _repeat14 < (int)(l); _repeat14++) {
			var = footnote.get((int)r).get("fnid").toString();
			// The comparison ignores case. Removing at r shifts only entries after r, so the
			// indices still to be visited stay valid. Tapping "*3" walks r from 16 down to 0 and
			// leaves only the entry that was at index 2.
			if (_footnoteid.length() > var.length() || !var.toLowerCase().equals(_footnoteid.toLowerCase())) {
				footnote.remove((int)(r));
			}
			r--;
		}
		// Stored before the empty check, so an unmatched marker also writes "[]" under "fn".
		prefs.edit().putString("fn", new Gson().toJson(footnote)).commit();
		// A marker with no stored id, such as "*18" or "*3.", leaves the list empty and opens
		// nothing.
		if (footnote.isEmpty()) return;
		footnoteBuilder.setTitle("Footnote");
		// If two entries shared an fnid, both would survive the filter and index 0 would be the
		// one listed first in the JSON.
		footnoteBuilder.setMessage(footnote.get(0).get("footnote").toString());
		// The handler is empty because AlertDialog buttons dismiss the dialog after their click.
		footnoteBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		// create() builds a fresh dialog from the builder's current settings on each tap.
		footnoteBuilder.create().show();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast on the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills x and y relative to the window, not the screen; only x is returned.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Same window-relative lookup as getLocationX, returning y.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: for 1 and 6, nextInt(6) yields 0 to 5, shifted to 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can keep false entries for items that were checked and then
			// unchecked, so only true values are collected, as doubles.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density; 10 at density 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels from the current display metrics, which change with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels from the same display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
