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
import android.util.TypedValue;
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

	private final CreditActivity activity = Robolectric.buildActivity(CreditActivity.class).setup().get();

	@Test
	public void opensStyledWithRowFourHidden() {
		assertEquals(View.GONE, activity.findViewById(R.id.linear4).getVisibility());
		assertEquals("feedback@app-contact.example", text(R.id.textview20));
		assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
		assertEquals(0xFFEEEEEE, activity.getWindow().getStatusBarColor());
		assertTrue(activity.findViewById(R.id.linear2).getBackground() instanceof GradientDrawable);
		assertTrue(activity.findViewById(R.id.vscroll1).getBackground() instanceof GradientDrawable);
		for (int row : new int[] {R.id.linear3, R.id.send_linear, R.id.linear4}) {
			assertTrue(activity.findViewById(row).getBackground() instanceof RippleDrawable);
		}
		assertIcon(R.id.imageview2, 0xFF000000);
		for (int icon : new int[] {R.id.imageview1, R.id.imageview4, R.id.imageview5}) {
			assertIcon(icon, 0xFFFFFFFF);
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertIcon(int id, int tint) {
		ImageView icon = activity.findViewById(id);
		assertNotNull(icon.getDrawable());
		assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
	}
}
