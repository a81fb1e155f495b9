// Stand-in for Google Play services ads (not available here): the common part of the ad views.
// A request "loads" at once: onAdLoaded is reported on the main thread, and the view draws a
// plain grey placeholder of its ad size with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class PlaceholderAdView extends FrameLayout {
	private AdSize adSize = AdSize.BANNER;
	private AdListener adListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PlaceholderAdView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(0xD0, 0xD0, 0xD0));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdSizes(AdSize... adSizes) {
		// Only the first size is used; the real view lets the served ad take any of them.
		setAdSize(adSizes[0]);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	protected void requestAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		adListener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize.getWidth() < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.getWidth() * density);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (adSize.getHeight() * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.rgb(0x40, 0x40, 0x40));
		paint.setTextSize(getHeight() / 3f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Ad", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3f, paint);
	}
}
