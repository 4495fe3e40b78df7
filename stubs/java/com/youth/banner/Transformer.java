/* Working replacement for Banner 1.4's Transformer (the page turn animations the code picks) */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> BackgroundToForeground = BackgroundToForegroundTransformer.class;

    /** The next page stays in place behind the leaving one and grows to full size as it comes forward. */
    public static class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean entering = position > 0 && position < 1;
            float scale = entering ? 1 - position / 2 : 1;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(entering ? -position * page.getWidth() : 0);
        }
    }
}
