/* Working replacement for MagicIndicator's IPagerTitleView (a title told when it is selected and how far its page is in view) */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** percent 0..1: how far this title's page has come into view. */
    void onEnter(int index, int totalCount, float enterPercent);

    /** percent 0..1: how far this title's page has gone out of view. */
    void onLeave(int index, int totalCount, float leavePercent);
}
