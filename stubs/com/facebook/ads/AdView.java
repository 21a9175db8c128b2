// Stand-in for Audience Network banner AdView: an empty View; a load finds no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    // Like the real banner while no ad has loaded: no height unless the layout fixes one.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? heightSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
