/* Working replacement for MagicIndicator's IPagerIndicator (a view drawn over the titles that follows the paging) */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, whose bounds the indicator follows. */
    void onTitlesProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
