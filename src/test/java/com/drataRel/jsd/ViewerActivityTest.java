/*
 * Robolectric tests for the hadith viewer, each opening it with an intent carrying id, hadith,
 * meaning and reference extras. They check the rendered texts and fonts, the bookmark toggle kept
 * in the "f" preferences, the copy dialog, text sizing from the seek bar, footnote markers in the
 * meaning and the back button. Preferences persist across activities within one test, which lets
 * the bookmark test open new viewers to see the stored state.
 */
package com.drataRel.jsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

	/**
	 * Contains two star-number markers that must become clickable footnote spans, while the
	 * trailing ", x" stays plain text.
	 */
	private static final String MEANING = "Sinabi ni Allah *2 at ang Propeta *3, x";

	/**
	 * Re-created per test by JUnit, so each test starts with the viewer for id "7" and
	 * unbookmarked state.
	 */
	private ViewerActivity activity = open("7");

	@Test
	public void showsTheHadithPassedIn() {
		assertEquals("Hadith 7", text(R.id.hadith_id));
		assertEquals("Bismillah", text(R.id.hadith));
		assertEquals(MEANING, text(R.id.meaning));
		// The reference gets a fixed label prefix, and exactly one URLSpan must cover the address
		// inside it.
		assertEquals("Reference: Muslim 1, https://hadith.example/7", text(R.id.reference));
		assertEquals("fonts/kitabregular.ttf", font(R.id.hadith));
		assertEquals("fonts/futurabook.ttf", font(R.id.meaning));
		URLSpan[] links = ((Spanned) ((TextView) activity.findViewById(R.id.reference)).getText()).getSpans(0, 100, URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("https://hadith.example/7", links[0].getURL());
		assertEquals(View.GONE, activity.findViewById(R.id.checked).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.unchecked).getVisibility());
	}

	@Test
	public void bookmarkTogglesAndIsKeptPerId() {
		// Bookmarks are stored in the "f" preferences file keyed by the hadith id, with the value
		// "checked" or "notchecked".
		SharedPreferences f = activity.getSharedPreferences("f", Context.MODE_PRIVATE);
		activity.findViewById(R.id.unchecked).performClick();
		assertEquals("checked", f.getString("7", ""));
		assertBookmarked(activity, true);
		// A new viewer for the same id reads back the stored state, while id "8" stays
		// unbookmarked.
		assertBookmarked(open("7"), true);
		assertBookmarked(open("8"), false);

		activity.findViewById(R.id.checked).performClick();
		assertEquals("notchecked", f.getString("7", ""));
		assertBookmarked(activity, false);
		assertBookmarked(open("7"), false);
	}

	@Test
	public void copyDialogCopiesTheTickedParts() {
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		// Copying with no box ticked still closes the dialog, but leaves the clipboard empty and
		// shows no toast.
		AlertDialog dialog = openCopyDialog();
		dialog.findViewById(R.id.copy).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(clipboard.hasPrimaryClip());
		assertNull(ShadowToast.getTextOfLatestToast());

		dialog = openCopyDialog();
		((CheckBox) dialog.findViewById(R.id.checkbox1)).setChecked(true);
		((CheckBox) dialog.findViewById(R.id.checkbox3)).setChecked(true);
		dialog.findViewById(R.id.copy).performClick();
		assertFalse(dialog.isShowing());
		// With the first and third boxes ticked, the hadith and the reference are joined by a
		// blank line and the meaning is left out.
		assertEquals("Bismillah\n\nReference: Muslim 1, https://hadith.example/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void seekBarSetsTheTextSizes() {
		((SeekBar) activity.findViewById(R.id.seekbar1)).setProgress(20);
		assertEquals(sp(26), ((TextView) activity.findViewById(R.id.hadith)).getTextSize(), 0.01f);
		assertEquals(sp(20), ((TextView) activity.findViewById(R.id.meaning)).getTextSize(), 0.01f);
		assertEquals(sp(18), ((TextView) activity.findViewById(R.id.reference)).getTextSize(), 0.01f);
		assertEquals("20", text(R.id.textview5));
	}

	@Test
	public void footnoteMarkerOpensItsFootnote() {
		TextView meaning = activity.findViewById(R.id.meaning);
		Spanned spanned = (Spanned) meaning.getText();
		ClickableSpan[] markers = spanned.getSpans(0, MEANING.length(), ClickableSpan.class);
		assertEquals(2, markers.length);
		ClickableSpan three = null;
		for (ClickableSpan marker : markers) {
			String covered = spanned.subSequence(spanned.getSpanStart(marker), spanned.getSpanEnd(marker)).toString();
			assertTrue(covered, covered.equals("*2") || covered.equals("*3"));
			if (covered.equals("*3")) three = marker;
		}
		three.onClick(meaning);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Footnote", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("3 (SAS)"));
		String saved = activity.getSharedPreferences("f", Context.MODE_PRIVATE).getString("fn", "");
		// The saved JSON under "fn" must name marker *3 and must not contain *13, so matching
		// cannot confuse markers that share digits.
		assertTrue(saved, saved.contains("\"fnid\":\"*3\"") && !saved.contains("*13"));
		assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dismissal triggered by the button finish before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// A *18 marker still gets a span, but clicking it shows no new alert dialog, so the latest
		// is still the closed one.
		activity._setTextWithFootnotes(meaning, "Propeta *18 x");
		spanned = (Spanned) meaning.getText();
		spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(meaning);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backClosesTheScreen() {
		// imageview1 acts as the back button and must finish the activity.
		activity.findViewById(R.id.imageview1).performClick();
		assertTrue(activity.isFinishing());
	}

	/**
	 * The reference address ends with the id, so each opened viewer carries its own link.
	 */
	private static ViewerActivity open(String id) {
		Intent intent = new Intent()
				.putExtra("id", id)
				.putExtra("hadith", "Bismillah")
				.putExtra("meaning", MEANING)
				.putExtra("reference", "Muslim 1, https://hadith.example/" + id);
		return Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
	}

	private AlertDialog openCopyDialog() {
		activity.findViewById(R.id.imageview2).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric's typeface shadow reports the asset path the font was loaded from as its family
	 * name.
	 */
	private String font(int id) {
		ShadowTypeface typeface = Shadow.extract(((TextView) activity.findViewById(id)).getTypeface());
		return typeface.getFontDescription().getFamilyName();
	}

	/**
	 * Converts with the display metrics, so font scale is included just as it is when the app sets
	 * sizes in sp.
	 */
	private float sp(int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
	}

	/**
	 * Exactly one of the two bookmark icons is visible at a time.
	 */
	private static void assertBookmarked(ViewerActivity viewer, boolean bookmarked) {
		assertEquals(bookmarked ? View.VISIBLE : View.GONE, viewer.findViewById(R.id.checked).getVisibility());
		assertEquals(bookmarked ? View.GONE : View.VISIBLE, viewer.findViewById(R.id.unchecked).getVisibility());
	}
}
