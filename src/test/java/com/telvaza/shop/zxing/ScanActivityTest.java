/*
 * Feeds scan results straight into the scanner view's callback, bypassing the camera. Text that is
 * not a goods code only brings a toast, while a JSON goods code opens its detail screen with the
 * sku and store ids.
 */
package com.telvaza.shop.zxing;

import android.Manifest;
import android.content.Intent;

import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class ScanActivityTest {

    @Test
    public void aGoodsCodeOpensItsDetailAndOtherTextSaysSo() {
        // Camera permission is granted first, so the activity sets up as it would with camera
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);

        scan.mQRCodeView.onScanned("https://example.invalid/not-a-goods-code");
        assertEquals("请重新扫描本店的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        // A wrong code leaves the scanner open for another try.
        assertFalse(scan.isFinishing());

        scan.mQRCodeView.onScanned("{\"sku_id\":\"101\",\"store_id\":\"1\"}");
        Intent detail = shadowOf(scan).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The ids travel from the scanned JSON to the detail screen as string extras.
        assertEquals("101", detail.getStringExtra("sku_id"));
        assertEquals("1", detail.getStringExtra("store_id"));
    }
}
