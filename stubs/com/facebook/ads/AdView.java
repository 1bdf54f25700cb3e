// Stand-in for the ad service's SDK, which can't be had here: a plain banner view of the given
// height. Loading shows nothing, as a blank ad would.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final int heightPx;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        heightPx = Math.round(size.heightDp * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY));
    }

    public void loadAd() {
    }

    /** Releases the banner. A blank one holds nothing to release. */
    public void destroy() {
    }
}
