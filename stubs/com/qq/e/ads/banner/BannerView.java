// Stand-in for the GDT ad SDK: no network, no server. It shows a plain solid strip.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		setBackgroundColor(Color.rgb(255, 152, 0));
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}
	public void setRefresh(int seconds) {
	}
	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}
	public void loadAD() {
		// Always reports a received ad one main-loop turn later and never calls onNoAD, unlike the
		// SDK.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onADReceiv();
		});
	}
	public void destroy() {
		listener = null;
	}
}
