/*
 * Robolectric tests that drive CallbackHelper through its static methods and fields. They check
 * that the banner is pinned to the bottom with margins that depend on screen size, that showing
 * and hiding the banner and the interstitial take effect once the main looper is idled, that
 * gameExit finishes the activity, and that every call does nothing before an activity exists. The
 * ad classes here are the local stubs, which deliver ads by posting to the main looper, so each
 * test calls idle() before asserting.
 */
package com.rensabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.BannerView;
import com.velsavex.shoothero.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * 360x640 dp at xxhdpi (density 3.0) is a 1080x1920 px screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CallbackHelperTest {
	private Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Asserting the launch intent's target also checks that the manifest makes AppActivity the
		// launcher; setup() then runs onCreate, so CallbackHelper.onCreate has run before any test
		// code.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
	}

	private static ViewGroup bannerContainer(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Assumes the first child of the content view holds the banner container as its own first
		// child; a different layout order breaks the cast or the assertions.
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
		// A plain Activity, not AppActivity, so only setBannerLocation runs, against the metrics
		// of the qualifiers just set.
		CallbackHelper.mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
		CallbackHelper.setBannerLocation(params);
		assertEquals(left, params.leftMargin);
		assertEquals(right, params.rightMargin);
		assertEquals(bottom, params.bottomMargin);
	}

	@Test
	public void bannerMarginsFollowScreenSize() {
		// At mdpi the density is 1.0, so dp and px are equal here.
		assertMargins("w800dp-h360dp-mdpi", 224, 120, 4);
		// A small square screen is expected to get no margins at all.
		assertMargins("w340dp-h340dp-mdpi", 0, 0, 0);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showAndHideBanner() {
		ViewGroup container = bannerContainer(launch());
		// Clearing the field first means hideBanner runs with no banner and must not throw.
		CallbackHelper.mBannerView = null;
		CallbackHelper.hideBanner();
		idle();
		CallbackHelper.showBanner();
		// A second showBanner before the first ad arrives must be tolerated.
		CallbackHelper.showBanner();
		// Runs the stub's posted onADReceiv, whose handler is expected to log ONBannerReceive
		// under GDT_AD.
		idle();
		assertTrue(container.getChildAt(0) instanceof BannerView);
		assertTrue(ShadowLog.getLogsForTag("GDT_AD").stream().anyMatch(l -> l.msg.equals("ONBannerReceive")));
		CallbackHelper.hideBanner();
		idle();
		assertEquals(0, container.getChildCount());
		// Hiding must both remove the view and clear the static reference.
		assertNull(CallbackHelper.mBannerView);
	}

	@Test
	public void showInterstitialAdShowsDialogOnceLoaded() {
		launch();
		CallbackHelper.showInterstitialAd();
		// Lets the stub deliver onADReceive; the dialog shows only if CallbackHelper calls show()
		// on receipt.
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void gameExitFinishesActivity() {
		Activity activity = launch();
		CallbackHelper.gameExit();
		// Runs any work gameExit posted to the main looper before finishing is checked.
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void callsBeforeOnCreateDoNothing() {
		// Nulls the static state to mimic calls made before onCreate; none may throw or create an
		// ad.
		CallbackHelper.mActivity = null;
		CallbackHelper.mBannerView = null;
		CallbackHelper.mInterstitialAD = null;
		CallbackHelper.showBanner();
		CallbackHelper.hideBanner();
		CallbackHelper.showInterstitialAd();
		CallbackHelper.gameExit();
		idle();
		assertNull(CallbackHelper.mBannerView);
		assertNull(CallbackHelper.mInterstitialAD);
	}
}
