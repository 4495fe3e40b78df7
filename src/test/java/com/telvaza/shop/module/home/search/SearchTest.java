/*
 * Checks search in store 1. The search screen loads recommended keywords, and a keyword, tapped or
 * typed, starts the result screen and closes the search. The result screen lists that store's
 * goods or shows an empty notice. Each test rebuilds the result activity from the intent the
 * search screen started, so the keyword reaches it as that intent's extras.
 */
package com.telvaza.shop.module.home.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.module.home.Ui;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class SearchTest {

    /**
     * Every test runs with store 1 chosen; the result list and the detail intent's store_id follow
     * it.
     */
    @Before
    public void storeChosen() {
        SPUtils.getInstance().put("store_id", "1");
    }

    /**
     * Requires that the search screen started the result screen and is finishing, then sets up the
     * result screen from that same intent.
     */
    private static SearchResultActivity resultOf(SearchActivity search) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(search.isFinishing());
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void aRecommendedKeywordFindsTheStoresGoods() {
        final SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        final RecyclerView keywords = (RecyclerView) search.findViewById(R.id.rv_recommend);
        // Four recommended keywords come back; layout runs after they arrive so getChildAt(0) has
        // a row.
        await(() -> keywords.getAdapter() != null && keywords.getAdapter().getItemCount() == 4);
        Ui.layout(search);
        assertEquals("相机", ((TextView) keywords.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());
        click(row(keywords, 0));

        final SearchResultActivity result = resultOf(search);
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.rv_search_list);
        await(() -> list.getAdapter() != null);
        // Only one of the cameras on the server belongs to store 1.
        assertEquals(1, list.getAdapter().getItemCount()); // the other store's camera is not listed
        Ui.layout(result);
        assertEquals("微单相机 A6000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        click(row(list, 0));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("sku_id"));
        assertEquals("1", detail.getStringExtra("store_id"));
    }

    @Test
    public void aTypedKeywordWithNoGoodsSaysNothingWasFound() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        // With the field empty, a tap starts nothing and the screen stays open.
        click(search.findViewById(R.id.tv_search)); // empty: stays
        assertTrue(!search.isFinishing());
        ((EditText) search.findViewById(R.id.et_search)).setText("潜水艇");
        click(search.findViewById(R.id.tv_search));

        final SearchResultActivity result = resultOf(search);
        // A keyword that matches no goods shows the empty notice and hides the list.
        await(() -> result.findViewById(R.id.tv_search_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.rv_search_list).getVisibility());
    }
}
