/*
 * Robolectric tests that drive the credit screen through its views and check what the user would
 * see. Each test starts from a freshly set-up activity, clicks or touches rows, and reads the
 * results back through Robolectric shadows: the latest toast, the clipboard, the latest dialog and
 * the queue of started activities. One test also opens the viewer screen to check that both
 * screens' shared helper methods give the same results.
 */
package com.drataRel.jsd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {

	/**
	 * A field initializer, so JUnit's new test instance per test method gives every test a new
	 * activity that has already been created, started and resumed.
	 */
	private final CreditActivity activity = Robolectric.buildActivity(CreditActivity.class).setup().get();

	@Test
	public void opensStyledWithRowFourHidden() {
		assertEquals(View.GONE, activity.findViewById(R.id.linear4).getVisibility());
		assertEquals("feedback@app-contact.example", text(R.id.textview20));
		// Masks out one flag bit, so the test passes whatever other system UI flags are set.
		assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
		assertEquals(0xFFEEEEEE, activity.getWindow().getStatusBarColor());
		assertTrue(activity.findViewById(R.id.linear2).getBackground() instanceof GradientDrawable);
		assertTrue(activity.findViewById(R.id.vscroll1).getBackground() instanceof GradientDrawable);
		// All three tappable rows must carry a ripple background, including linear4 even though it
		// is hidden.
		for (int row : new int[] {R.id.linear3, R.id.send_linear, R.id.linear4}) {
			assertTrue(activity.findViewById(row).getBackground() instanceof RippleDrawable);
		}
		// PorterDuffColorFilter compares by colour and mode, so the tint must be exactly this
		// colour with SRC_ATOP: black for imageview2 and white for the other three icons.
		assertIcon(R.id.imageview2, 0xFF000000);
		for (int icon : new int[] {R.id.imageview1, R.id.imageview4, R.id.imageview5}) {
			assertIcon(icon, 0xFFFFFFFF);
		}
	}

	@Test
	public void rowsShrinkWhilePressed() {
		for (int row : new int[] {R.id.linear3, R.id.send_linear, R.id.linear4}) {
			assertPressShrinks(activity.findViewById(row));
		}
		// The feedback dialog's own Send and Cancel buttons must shrink on press as well as the
		// screen's rows.
		AlertDialog dialog = openFeedback();
		assertPressShrinks(dialog.findViewById(R.id.send));
		assertPressShrinks(dialog.findViewById(R.id.cancel));
	}

	@Test
	public void copyRowCopiesTheAddress() {
		activity.findViewById(R.id.linear3).performClick();
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("feedback@app-contact.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackSendsMailOnlyWithABody() {
		AlertDialog dialog = openFeedback();
		((EditText) dialog.findViewById(R.id.subjectmail)).setText("Hello");
		dialog.findViewById(R.id.send).performClick();
		// A subject alone is not enough: with an empty body nothing is started and the dialog
		// stays open.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(dialog.isShowing());

		((EditText) dialog.findViewById(R.id.bodymail)).setText("Salamat");
		dialog.findViewById(R.id.send).performClick();
		// getNextStartedActivity removes the intent it returns, so the later null check only
		// passes if Cancel starts nothing new.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real ACTION_SEND intent. The typed subject gets a fixed bracketed
		// prefix, and the body is passed through unchanged.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"feedback@app-contact.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("[via Hadith Tagalog] Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Salamat", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(dialog.isShowing());

		// The dialog can be opened again after a send, and Cancel only closes it.
		AlertDialog again = openFeedback();
		again.findViewById(R.id.cancel).performClick();
		assertFalse(again.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void helperCallsOfBothScreensReturnWhatTheyCompute() {
		Intent viewerIntent = new Intent().putExtra("id", "1").putExtra("hadith", "h").putExtra("meaning", "m").putExtra("reference", "r");
		ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, viewerIntent).setup().get();
		float density = activity.getResources().getDisplayMetrics().density;
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c", "d")));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Rows are checked in the order 3, 1, 2 and then 2 is unchecked. The helper must report
		// positions 1 and 3 as doubles in ascending order, whatever order they were checked in.
		list.setItemChecked(3, true);
		list.setItemChecked(1, true);
		list.setItemChecked(2, true);
		list.setItemChecked(2, false);
		View card = activity.findViewById(R.id.linear2);
		View scroll = activity.findViewById(R.id.vscroll1);
		View bar = viewer.findViewById(R.id.action);
		View body = viewer.findViewById(R.id.vscroll1);

		activity.showMessage("credit");
		assertEquals("credit", ShadowToast.getTextOfLatestToast());
		viewer.showMessage("viewer");
		assertEquals("viewer", ShadowToast.getTextOfLatestToast());
		// The card sits 16 dp in from the left. For example, at density 2 that is 32 px.
		assertEquals(Math.round(16 * density), activity.getLocationX(card));
		// The scroll view starts 16 dp below the card's bottom edge, measured from the top of each
		// view.
		assertEquals(card.getHeight() + Math.round(16 * density), activity.getLocationY(scroll) - activity.getLocationY(card));
		// In the viewer, the body is flush left and starts directly under the action bar.
		assertEquals(0, viewer.getLocationX(body));
		assertEquals(bar.getHeight(), viewer.getLocationY(body) - viewer.getLocationY(bar));
		// Slots 0 to 7 are tracked. A result of 8 or more would throw, and any other out-of-range
		// value would leave a true where false is expected. Across 800 draws, missing either bound
		// of 2 to 5 is vanishingly unlikely, so both ends must be inclusive.
		boolean[] seen = new boolean[8];
		for (int n = 0; n < 400; n++) {
			seen[activity.getRandom(2, 5)] = true;
			seen[viewer.getRandom(2, 5)] = true;
		}
		assertArrayEquals(new boolean[] {false, false, true, true, true, true, false, false}, seen);
		assertEquals(new ArrayList<>(Arrays.asList(1d, 3d)), activity.getCheckedItemPositionsToArray(list));
		assertEquals(new ArrayList<>(Arrays.asList(1d, 3d)), viewer.getCheckedItemPositionsToArray(list));
		// getDip multiplies by the density. For example, 16 dp at density 2 gives 32 px.
		assertEquals(16 * density, activity.getDip(16), 0.001f);
		assertEquals(10 * density, viewer.getDip(10), 0.001f);
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		assertTrue(width > 0 && height > 0);
		assertEquals(width, activity.getDisplayWidthPixels());
		assertEquals(height, activity.getDisplayHeightPixels());
		assertEquals(width, viewer.getDisplayWidthPixels());
		assertEquals(height, viewer.getDisplayHeightPixels());
	}

	/**
	 * Tapping send_linear must show the dialog. The cast assumes the most recently shown dialog is
	 * an AlertDialog.
	 */
	private AlertDialog openFeedback() {
		activity.findViewById(R.id.send_linear).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Fails if the icon has no drawable, even when the tint is right.
	 */
	private void assertIcon(int id, int tint) {
		ImageView icon = activity.findViewById(id);
		assertNotNull(icon.getDrawable());
		assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
	}

	/**
	 * Scale is read right after each dispatch with no looper idling in between, so it must be 0.9
	 * while pressed and back to 1 after release.
	 */
	private static void assertPressShrinks(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(0.9f, view.getScaleX(), 0.001f);
		assertEquals(0.9f, view.getScaleY(), 0.001f);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(1f, view.getScaleX(), 0.001f);
		assertEquals(1f, view.getScaleY(), 0.001f);
	}
}
