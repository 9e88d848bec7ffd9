/*
 * Shows ads from the bundled ad SDK over a single activity, keeping that activity, its layout
 * containers and the current ad objects in static fields. onCreate must run first: it stores the
 * activity, stacks a full-screen root layer on top of the existing content and pins a banner
 * container to its bottom edge. The public show, hide and exit calls post their work to the UI
 * thread and do nothing while no activity is set. The banner gets margins sized from the screen,
 * and the interstitial shows itself as soon as it loads.
 */
package com.rensabex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.cpp.DensityUtil;

public class CallbackHelper {
	/**
	 * Set only by onCreate; every show, hide and exit method checks it before posting work.
	 */
	public static Activity mActivity = null;
	public static BannerView mBannerView = null;
	public static InterstitialAD mInterstitialAD = null;
	private static RelativeLayout rootContainer=null;
	private static RelativeLayout bannerContainer=null;
	private static String appId = "YOUR_GDT_APP_ID";
	private static String bannerId = "YOUR_BANNER_POS_ID";
	private static String interstitialId = "YOUR_INTERSTITIAL_POS_ID";

	public static void onCreate(Activity context, Bundle savedInstanceState) {
		mActivity = context;
		rootContainer = new RelativeLayout(mActivity);
        bannerContainer = new RelativeLayout(mActivity);

		RelativeLayout.LayoutParams paramsroot = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// addContentView adds the root as an extra layer over the content already set, so ads draw
		// above the game view.
		mActivity.addContentView(rootContainer, paramsroot);
		//banner
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Margins from setBannerLocation are applied on top of this bottom alignment.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		setBannerLocation(params);

		bannerContainer.setLayoutParams(params);
		rootContainer.addView(bannerContainer);
    }

	
	/**
	 * Runs on the UI thread through showBanner. Any previous banner is detached and destroyed
	 * first, so repeated show calls leave one banner attached.
	 */
	public static void createBanner(){
		if (mBannerView != null) {
			bannerContainer.removeView(mBannerView);
			mBannerView.destroy();
		}
        mBannerView = new BannerView(mActivity, ADSize.BANNER, appId, bannerId);
        // Sets the banner's refresh interval in the SDK to 30.
        mBannerView.setRefresh(30);
        mBannerView.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                Log.i("GDT_AD", "BannerNoAD，eCode=" + error.getErrorCode());
            }

            @Override
            public void onADReceiv() {
                Log.i("GDT_AD", "ONBannerReceive");
            }
        });
		bannerContainer.addView(mBannerView);
		mBannerView.loadAD();
	}
	/**
	 * Each call builds a fresh interstitial. It appears only through onADReceive, so a failed load
	 * just logs the code and message.
	 */
	public static void createInterstitialAD(){
		mInterstitialAD = new InterstitialAD(mActivity,appId,interstitialId);
		mInterstitialAD.setADListener(new AbstractInterstitialADListener() {

			@Override
			public void onADReceive() {
				Log.i("GDT_AD", "LoadInterstitialAd SUCCESS");
				mInterstitialAD.show();
			}

			@Override
			public void onNoAD(AdError error) {
				Log.i(
						"GDT_AD",
						String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
								error.getErrorCode(), error.getErrorMsg()));
			}
		});
		mInterstitialAD.loadAD();
	}

	public static void showBanner() {
		Log.i("GDT_AD", "show banner");
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					createBanner();
				}
			});
		}
	}
	public static void hideBanner() {
		Log.i("GDT_AD", "hide banner");
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// After a hide, mBannerView is null, so a second hide does nothing.
					if (bannerContainer != null && mBannerView != null) {
						bannerContainer.removeView(mBannerView);
						mBannerView.destroy();
						mBannerView = null;
					}
				}
			});
		}
	}

	public static void showInterstitialAd() {
		Log.i("GDT_AD", "show interstitialAd");
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					createInterstitialAD();
				}
			});
		}
	}
    public static void gameExit() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mActivity.finish();
				}
			});
		}
	}
    // Sets the banner margins as fractions of the screen size, chosen by screen size in dp.
    public static void setBannerLocation(RelativeLayout.LayoutParams params){
		float width = DensityUtil.getWidthInPx(mActivity);
		float height = DensityUtil.getHeightInPx(mActivity);
		float widthDp = DensityUtil.getWidthInDp(mActivity);
		float heightDp = DensityUtil.getHeightInDp(mActivity);
		int bottom = 0;
		int left = 0;
		int right= 0;
		// Example: widthDp 800 and width 1600 px give left (int)448.0 = 448 and right (int)240.0 =
		// 240. Below 350 dp both margins stay 0.
		if(widthDp >= 750){
			left = (int) (width*0.28);
			right = (int)(width*0.15);
		}else if(widthDp >= 350){
			left = (int) (width*0.30);
			right = (int)(width*0.16);
		}

		// Example: heightDp 420 and height 840 px give bottom (int)18.48 = 18. Below 350 dp the
		// bottom margin stays 0.
		if (heightDp >= 400){
			bottom = (int)(height*0.022);
		}else if(heightDp >= 350){
			bottom = (int)(height*0.012);
		}
		params.leftMargin = left;
		params.rightMargin = right ;
		params.bottomMargin = bottom;
	}
}
