/*
 * TextView that sets its typeface from assets/fonts/bree_serif.ttf, loading the font file again
 * each time a view is inflated from XML.
 */
package zenneren.videodownloaderhd.mediaplayerhd.downloader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CustomText extends TextView {
    public CustomText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setType(context);
    }

    private void setType(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+"bree_serif.ttf"));
    }
}
