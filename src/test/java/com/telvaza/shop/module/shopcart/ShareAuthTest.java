/*
 * Checks real-name authentication from the order confirmation screen. An unauthenticated buyer is
 * sent to the auth screen for a result, where the name and ID card inputs are filtered and
 * validated. A valid answer is stored both locally and on the server before it is returned to the
 * confirmation screen. A second test shows an already filled-in record as read-only.
 */
package com.telvaza.shop.module.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.shopcart.orderconfim.OrderConfimActivity;
import com.telvaza.shop.module.shopcart.shopauth.ShareAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.login;
import static com.telvaza.shop.TestSupport.userInfo;
import static com.telvaza.shop.module.shopcart.CartTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class ShareAuthTest {

    @Test
    public void orderConfirmationSendsAnUnauthedUserToAuthAndTheAnswerIsStored() {
        UserInfo user = login();
        OrderConfimActivity confirm = OrderConfimTest.confirm(OrderConfimTest.buyNow("104", "3.00", "99.00", 4));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_order_auth).getVisibility());
        click(confirm.findViewById(R.id.tv_to_pay));
        ShadowActivity.IntentForResult toAuth = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(ShareAuthActivity.class.getName(), toAuth.intent.getComponent().getClassName());
        // The confirmation screen expects request code 1000 back with the result.
        assertEquals(1000, toAuth.requestCode);

        // Robolectric only records the started intent, so the test launches the auth screen with
        // it by hand.
        ShareAuthActivity auth = Robolectric.buildActivity(ShareAuthActivity.class, toAuth.intent).setup().get();
        EditText name = (EditText) auth.findViewById(R.id.et_auth_name);
        EditText card = (EditText) auth.findViewById(R.id.et_auth_card);
        name.setText("Tom张");
        // The name field drops Latin letters as they are typed and keeps only the Chinese
        // character.
        assertEquals("张", name.getText().toString());
        click(auth.findViewById(R.id.tv_sure));
        // With a single character left, the name is refused.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        name.setText("张三丰");
        // 17 digits are one short of a valid card number; the 18-digit number below passes.
        card.setText("33010219900101123");
        click(auth.findViewById(R.id.tv_sure));
        assertEquals("身份证号有误，请重新输入", ShadowToast.getTextOfLatestToast());
        card.setText("330102199001011234");
        click(auth.findViewById(R.id.tv_sure));
        // The save goes to the server, so the test waits for the screen to close.
        await(auth::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent answer = shadowOf(auth).getResultIntent();
        // data 1 reports a completed auth; backing out gives 0, as the second test shows.
        assertEquals(1, answer.getIntExtra("data", 0));
        UserInfo stored = DaoUtils.getUserInfoManger().loadAll().get(0);
        assertEquals("1", stored.getIs_auth());
        assertEquals("张三丰", stored.getTrue_name());
        JsonObject onServer = userInfo(user);
        assertEquals("1", onServer.get("is_auth").getAsString());

        // Feeding the answer back hides the auth row on the confirmation screen.
        shadowOf(confirm).receiveResult(toAuth.intent, Activity.RESULT_OK, answer);
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_order_auth).getVisibility());
    }

    @Test
    public void anAuthedUserSeesTheStoredAnswerReadOnly() {
        newUser();
        UserInfo info = DaoUtils.getUserInfoManger().loadAll().get(0);
        info.setTrue_name("李四");
        info.setId_card("330102199001011234");
        DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(info);
        // Opened without an intent, the screen reads the stored record and shows it instead of
        // asking for input.
        ShareAuthActivity auth = Robolectric.buildActivity(ShareAuthActivity.class).setup().get();
        EditText name = (EditText) auth.findViewById(R.id.et_auth_name);
        assertEquals("李四", name.getText().toString());
        assertFalse(name.isEnabled());
        assertEquals("330102199001011234", ((EditText) auth.findViewById(R.id.et_auth_card)).getText().toString());
        assertEquals(View.GONE, auth.findViewById(R.id.tv_sure).getVisibility());
        click(auth.findViewById(R.id.tv_left));
        assertEquals(0, shadowOf(auth).getResultIntent().getIntExtra("data", -1));
    }
}
