/*
 * Wraps Toast.makeText with the short duration and shows it at once, for any caller holding a
 * Context.
 */
package com.drataRel.jsd;

import android.content.Context;
import android.widget.Toast;

public class SketchwareUtil {
	
	/**
	 * Shows _s as a short toast. Both screens call it with the application context.
	 */
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}
