/*
 * Reads a Context's display metrics and reports screen width and height in raw pixels, or in dp as
 * pixels divided by density.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {
	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
	public static int getWidthInPx(Context context) {
		return metrics(context).widthPixels;
	}
	public static int getHeightInPx(Context context) {
		return metrics(context).heightPixels;
	}
	public static float getWidthInDp(Context context) {
		// Float division keeps fractional dp: 1080 px at density 3.0 gives 360.0 dp, and 1000 px
		// at 3.0 gives about 333.33.
		return getWidthInPx(context) / metrics(context).density;
	}
	public static float getHeightInDp(Context context) {
		return getHeightInPx(context) / metrics(context).density;
	}
}
