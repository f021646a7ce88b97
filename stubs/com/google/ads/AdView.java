/* Stand-in for the ad SDK, which no registry serves: it fetches and shows no ads. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A view of the banner's size, in dp, that shows nothing; it keeps the request it was given. */
public class AdView extends View {
    private final AdSize adSize;
    private final String adUnitId;
    private AdRequest adRequest;

    public AdView(Activity pActivity, AdSize pAdSize, String pAdUnitId) {
        super(pActivity);
        adSize = pAdSize;
        adUnitId = pAdUnitId;
    }

    public void loadAd(AdRequest pAdRequest) {
        adRequest = pAdRequest;
    }

    @Override
    protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.getWidth() * density), pWidthMeasureSpec),
                resolveSize((int) (adSize.getHeight() * density), pHeightMeasureSpec));
    }
}
