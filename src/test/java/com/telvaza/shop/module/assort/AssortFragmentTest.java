/*
 * Drives the category tab of the main screen against the server for store 1. It waits for both
 * lists to fill, then checks the first category's goods and marker line. It then switches to the
 * third category, pulls for more and back, and opens search. Both adapters are filled by
 * asynchronous requests, so every step waits on an item count before reading rows.
 */
package com.telvaza.shop.module.assort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.module.home.Ui;
import com.telvaza.shop.module.home.search.SearchActivity;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class AssortFragmentTest {

    /**
     * Works only on rows the list has already laid out. For any other row,
     * findViewHolderForAdapterPosition returns null and this throws a NullPointerException.
     */
    private static String title(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void titlesOnTheLeftGoodsOnTheRightUntilNoMore() {
        // The store id is written to preferences before the main screen is built, so the tab's
        // first requests already carry store 1.
        SPUtils.getInstance().put("store_id", "1");
        final MainActivity host = Ui.main();
        click(host.findViewById(R.id.ll_assort));
        View tab = Ui.tab(host, AssortFragment.class).getView();
        final RecyclerView titles = (RecyclerView) tab.findViewById(R.id.rv_assort_title);
        final RecyclerView goods = (RecyclerView) tab.findViewById(R.id.rv_assort_content);
        // Waits until the goods list holds the 3 items of the first category and the titles
        // adapter exists; reading either list earlier could meet a null adapter.
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3 && titles.getAdapter() != null);
        Ui.layout(host);
        assertEquals(3, titles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, titles.getChildAt(0).findViewById(R.id.view_line).getVisibility());
        assertEquals("微单相机 A6000", title(goods, 0, R.id.tv_goods_title));
        assertEquals("¥ 1999.00", title(goods, 0, R.id.tv_goods_deposit));

        // Adapter position 2 is the third and last of the 3 titles, so afterwards its marker line
        // shows and the first one's hides.
        click(row(titles, 2)); // 玩具
        await(() -> goods.getAdapter().getItemCount() == 2);
        Ui.layout(host);
        assertEquals("拼装积木城堡", title(goods, 0, R.id.tv_goods_title));
        assertEquals(View.VISIBLE, titles.getChildAt(2).findViewById(R.id.view_line).getVisibility());
        assertEquals(View.INVISIBLE, titles.getChildAt(0).findViewById(R.id.view_line).getVisibility());

        View refresh = tab.findViewById(R.id.refreshlayout);
        final View noMore = tab.findViewById(R.id.layout_no_data);
        // After this pull the no-data view must appear while the goods keep their 2 items, so
        // asking for more adds nothing.
        Ui.pull(refresh, -400);
        await(() -> noMore.getVisibility() == View.VISIBLE);
        assertEquals(2, goods.getAdapter().getItemCount());
        // The opposite pull must hide the no-data view again and leave the same 2 goods.
        Ui.pull(refresh, 400);
        await(() -> noMore.getVisibility() == View.GONE);
        assertEquals(2, goods.getAdapter().getItemCount());

        click(tab.findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
