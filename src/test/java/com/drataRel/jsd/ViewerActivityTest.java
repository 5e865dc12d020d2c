package com.drataRel.jsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {

	private static final String MEANING = "Sinabi ni Allah *2 at ang Propeta *3, x";

	private ViewerActivity activity = open("7");

	@Test
	public void showsTheHadithPassedIn() {
		assertEquals("Hadith 7", text(R.id.hadith_id));
		assertEquals("Bismillah", text(R.id.hadith));
		assertEquals(MEANING, text(R.id.meaning));
		assertEquals("Reference: Muslim 1, https://hadith.example/7", text(R.id.reference));
		assertEquals("fonts/kitabregular.ttf", font(R.id.hadith));
		assertEquals("fonts/futurabook.ttf", font(R.id.meaning));
		URLSpan[] links = ((Spanned) ((TextView) activity.findViewById(R.id.reference)).getText()).getSpans(0, 100, URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("https://hadith.example/7", links[0].getURL());
		assertEquals(View.GONE, activity.findViewById(R.id.checked).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.unchecked).getVisibility());
	}

	private static ViewerActivity open(String id) {
		Intent intent = new Intent()
				.putExtra("id", id)
				.putExtra("hadith", "Bismillah")
				.putExtra("meaning", MEANING)
				.putExtra("reference", "Muslim 1, https://hadith.example/" + id);
		return Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String font(int id) {
		ShadowTypeface typeface = Shadow.extract(((TextView) activity.findViewById(id)).getTypeface());
		return typeface.getFontDescription().getFamilyName();
	}
}
