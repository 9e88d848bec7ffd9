package com.rensabex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velsavex.shoothero.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CallbackHelperTest {
	private Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
	}

	private static ViewGroup bannerContainer(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void startPinsBannerToBottom() {
		Activity activity = launch();
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerContainer(activity).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(324, params.leftMargin);
		assertEquals(172, params.rightMargin);
		assertEquals(42, params.bottomMargin);
	}

	private static void assertMargins(String qualifiers, int left, int right, int bottom) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		CallbackHelper.mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
		CallbackHelper.setBannerLocation(params);
		assertEquals(left, params.leftMargin);
		assertEquals(right, params.rightMargin);
		assertEquals(bottom, params.bottomMargin);
	}

	@Test
	public void bannerMarginsFollowScreenSize() {
		assertMargins("w800dp-h360dp-mdpi", 224, 120, 4);
		assertMargins("w340dp-h340dp-mdpi", 0, 0, 0);
	}
}
