/*
 * Drives the settings screen opened from the mine tab of MainActivity. The first test checks the
 * version and about entries and a confirmed log-out. It then verifies the log-out on the server,
 * in SPUtils storage, in the DaoUtils user table and back on the main screen. The second test
 * checks that, with nobody logged in, each account entry starts QuickLoginActivity.
 */
package com.telvaza.shop.module.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.telvaza.shop.R;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.login.UserAgreementActivity;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.mine.setting.SettingActivity;
import com.telvaza.shop.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.login;
import static com.telvaza.shop.TestSupport.post;
import static com.telvaza.shop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingTest extends MineTestBase {

    @Test
    public void versionAboutAndLogOutWithConfirmation() {
        UserInfo u = login();
        // One cart item makes the shop count badge appear, so the check at the end can prove that
        // log-out hides it again.
        post("/v1/cart/add", u.getToken(), "uid", u.getUid(), "sku_id", "101", "store_id", "1");
        MainActivity main = mineTab();
        // The badge is filled asynchronously, so the test waits for it. Otherwise the later GONE
        // check could pass only because the count never loaded.
        await(() -> main.findViewById(R.id.tv_shop_count).getVisibility() == View.VISIBLE);
        click(main, R.id.iv_setting);
        SettingActivity s = next(main, SettingActivity.class);
        assertEquals("版本号：1.0", text(s, R.id.tv_current_version));
        click(s, R.id.tv_about);
        assertEquals("关于我们", text(next(s, UserAgreementActivity.class), R.id.tv_title));

        // When a user is logged in, this entry reads "log out". The second test expects "log in"
        // when nobody is.
        assertEquals("退出登录", text(s, R.id.tv_login));
        click(s, R.id.tv_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_positive).performClick();
        // Confirming starts the log-out, and the settings screen finishes itself once it is done.
        // The checks below would race it without this wait.
        await(s::isFinishing);
        // The old token now gets code 401, so the session ended on the server, not only on the
        // device.
        assertEquals(401, post("/v1/user/get-user-info", u.getToken(), "uid", u.getUid()).get("code").getAsInt());
        // Joining both stored values lets one assertion require that token and uid are both empty.
        assertEquals("", SPUtils.getInstance().getString("token") + SPUtils.getInstance().getString("uid"));
        assertTrue(DaoUtils.getUserInfoManger().loadAll().isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.tv_shop_count).getVisibility());
        back(main);
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
    }

    @Test
    public void loggedOutEntriesOpenQuickLogin() {
        MainActivity main = mineTab();
        click(main, R.id.iv_setting);
        SettingActivity s = next(main, SettingActivity.class);
        assertEquals("登录", text(s, R.id.tv_login));
        // tv_login is last, so the logged-out login button is checked as well. Each click must
        // start QuickLoginActivity.
        for (int id : new int[]{R.id.tv_certification, R.id.tv_change_phone, R.id.tv_change_password, R.id.tv_login}) {
            click(s, id);
            started(s, QuickLoginActivity.class.getName());
        }
    }
}
