// Stand-in for the GDT ad SDK: no network, no server. It shows a plain dialog.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAD {
	private final Activity activity;
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
	}
	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}
	public void loadAD() {
		// Always reports success one main-loop turn later and never calls onNoAD, unlike the SDK.
		new Handler(Looper.getMainLooper()).post(() -> listener.onADReceive());
	}
	public void show() {
		new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show();
	}
}
