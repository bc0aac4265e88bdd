// Stand-in for com.google.android.gms.ads.AdView (play-services-ads, not served by the registry):
// a banner slot of its ad size. It serves no real ad: no load is ever filled, so the slot stays
// empty. It keeps the ad units that loads were asked for, for a test to read (unitsRequested).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class AdView extends ViewGroup {
    private static final List<String> requested = new ArrayList<>();

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        synchronized (requested) {
            requested.add(adUnitId);
        }
    }

    /** Stand-in only: the ad units of the loads asked for so far. */
    public static List<String> unitsRequested() {
        synchronized (requested) {
            return new ArrayList<>(requested);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = adSize == null ? 0 : adSize.getWidthInPixels(getContext());
        int height = adSize == null ? 0 : adSize.getHeightInPixels(getContext());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
