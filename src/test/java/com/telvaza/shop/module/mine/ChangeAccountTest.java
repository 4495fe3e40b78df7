/*
 * Drives the password change and phone-number change flows from the Mine tab through the settings
 * screens, under Robolectric against the stub server. Both flows share codeStep, which checks the
 * masked phone hint and asks for an SMS code. It then reads that code back with
 * ShopServer.lastCode, so the server must have sent a code to that mobile before the code is
 * typed. The third test replays each network step on a screen that is destroyed before its answer
 * arrives. It then checks the result on the server by logging in directly.
 */
package com.telvaza.shop.module.mine;

import android.app.Activity;
import android.content.Intent;

import com.telvaza.shop.R;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.mine.setting.SettingActivity;
import com.telvaza.shop.module.mine.setting.changepassword.ChangePasswordActivity;
import com.telvaza.shop.module.mine.setting.changepassword.ChangePasswordNextActivity;
import com.telvaza.shop.module.mine.setting.changephonenumber.ChangePhoneNumberActivity;
import com.telvaza.shop.module.mine.setting.changephonenumber.ChangePhoneNumberNextActivity;
import com.telvaza.shop.stubserver.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.login;
import static com.telvaza.shop.TestSupport.newMobile;
import static com.telvaza.shop.TestSupport.post;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.type;
import static com.telvaza.shop.TestSupport.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChangeAccountTest extends MineTestBase {

    /**
     * Reaches settings as a user would, through the Mine tab and then the gear icon; next waits
     * until MainActivity has started SettingActivity and then creates that activity from the
     * intent.
     */
    private static SettingActivity settings() {
        MainActivity main = mineTab();
        click(main, R.id.iv_setting);
        return next(main, SettingActivity.class);
    }

    /** Step one of both flows: the masked phone, a code sent to it, the code checked. */
    private static <T extends Activity> T codeStep(Activity first, String mobile, Class<T> nextClass) {
        // The expected hint keeps the first three digits and everything from index 7, with four
        // asterisks between; for "13912345678" that gives "139****5678".
        assertEquals("验证码将发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "，请注意查收", text(first, R.id.tv_mobile_hint));
        // With the code field still empty, next must only show the toast and start nothing.
        click(first, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(first, R.id.btn_getSms);
        // Sending the code is a request, so the toast is awaited rather than asserted at once; the
        // send button must be disabled after it.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(first.findViewById(R.id.btn_getSms).isEnabled());
        // The code comes from the stub server's record for this mobile, so it is the value the
        // server will accept.
        type(first, R.id.et_sms_code, ShopServer.lastCode(mobile));
        click(first, R.id.btn_next);
        return next(first, nextClass);
    }

    /**
     * Suits validation messages that appear at once on the tap, with no request to wait for.
     */
    private static void check(Activity a, int button, String toast) {
        click(a, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordWithACodeThenTheNewPasswordLogsIn() {
        UserInfo u = login();
        SettingActivity s = settings();
        click(s, R.id.tv_change_password);
        ChangePasswordActivity first = next(s, ChangePasswordActivity.class);
        ChangePasswordNextActivity n = codeStep(first, u.getMobile(), ChangePasswordNextActivity.class);

        // The checks run in this order: empty password, too short ("12345" has 5 characters),
        // confirmation missing, then a mismatch ("abc124" against "abc123").
        check(n, R.id.btn_finish, "请输入新密码");
        type(n, R.id.et_new_password, "12345");
        check(n, R.id.btn_finish, "密码至少6位");
        type(n, R.id.et_new_password, "abc123");
        check(n, R.id.btn_finish, "请再次输入新密码");
        type(n, R.id.et_sure_password, "abc124");
        check(n, R.id.btn_finish, "两次输入的密码不一致");
        type(n, R.id.et_sure_password, "abc123");
        click(n, R.id.btn_finish);
        // Success closes both the second screen and the code screen under it.
        await(() -> n.isFinishing() && first.isFinishing());
        // A direct login with the new password returning code 200 shows the server stored it.
        assertEquals(200, post("/v1/user/login", "", "mobile", u.getMobile(), "password", "abc123").get("code").getAsInt());
    }

    @Test
    public void changePhoneWithCodesForTheOldAndTheNewNumber() {
        UserInfo u = login();
        SettingActivity s = settings();
        click(s, R.id.tv_change_phone);
        ChangePhoneNumberActivity first = next(s, ChangePhoneNumberActivity.class);
        ChangePhoneNumberNextActivity n = codeStep(first, u.getMobile(), ChangePhoneNumberNextActivity.class);

        // The new-number checks run empty first, then a malformed number ("1390000" has only 7
        // digits).
        check(n, R.id.tv_get_sms, "请输入新手机号");
        type(n, R.id.et_phone_number, "1390000");
        check(n, R.id.tv_get_sms, "手机号格式不正确");
        String mobile = newMobile();
        type(n, R.id.et_phone_number, mobile);
        click(n, R.id.tv_get_sms);
        // Waits for the server to record a code for the new number too, since typing a null code
        // would fail.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()) && ShopServer.lastCode(mobile) != null);
        type(n, R.id.et_sms, ShopServer.lastCode(mobile));
        click(n, R.id.btn_finish);
        await(() -> n.isFinishing() && first.isFinishing());
        assertEquals(mobile, userInfo(u).get("mobile").getAsString());
        // The local database's first user row must carry the new number as well as the server.
        assertEquals(mobile, DaoUtils.getUserInfoManger().loadAll().get(0).getMobile());
    }

    /** Opens the screen, fills the fields (id, text), taps the button and leaves before the answer arrives. */
    private static void tapThenLeave(ActivityController<? extends Activity> screen, int button, Object... fields) {
        // fields holds (view id, text) pairs, so i steps by two; for example, (et_new_password,
        // "abc123", et_sure_password, "abc123") gives two type calls.
        Activity a = screen.setup().get();
        for (int i = 0; i < fields.length; i += 2) type(a, (Integer) fields[i], (String) fields[i + 1]);
        // The click is fired directly so that the request is still running when
        // leaveBeforeTheAnswer destroys the screen.
        a.findViewById(button).performClick();
        leaveBeforeTheAnswer(screen);
    }

    @Test
    public void eachStepLeftBeforeItsAnswerStillTakesEffectAndCrashesNothing() {
        UserInfo u = login();
        String mobile = u.getMobile(), other = newMobile();
        tapThenLeave(Robolectric.buildActivity(ChangePasswordActivity.class), R.id.btn_getSms);
        // This reads the code sent by the previous line; leaveBeforeTheAnswer waited for its
        // loading dialog to close, so the send has finished.
        tapThenLeave(Robolectric.buildActivity(ChangePasswordActivity.class), R.id.btn_next, R.id.et_sms_code, ShopServer.lastCode(mobile));
        // The second password screen is built directly, so it gets the mobile as the "mobile"
        // extra that the earlier screen would pass.
        Intent next = new Intent().putExtra("mobile", mobile);
        tapThenLeave(Robolectric.buildActivity(ChangePasswordNextActivity.class, next), R.id.btn_finish,
                R.id.et_new_password, "abc123", R.id.et_sure_password, "abc123");
        tapThenLeave(Robolectric.buildActivity(ChangePhoneNumberActivity.class), R.id.btn_getSms);
        tapThenLeave(Robolectric.buildActivity(ChangePhoneNumberActivity.class), R.id.btn_next, R.id.et_sms_code, ShopServer.lastCode(mobile));
        // Sends a code to the new number, which the next step reads back; after the final step the
        // account's mobile is other.
        tapThenLeave(Robolectric.buildActivity(ChangePhoneNumberNextActivity.class), R.id.tv_get_sms, R.id.et_phone_number, other);
        tapThenLeave(Robolectric.buildActivity(ChangePhoneNumberNextActivity.class), R.id.btn_finish,
                R.id.et_phone_number, other, R.id.et_sms, ShopServer.lastCode(other));
        // the new number logs in with the new password
        assertEquals(200, post("/v1/user/login", "", "mobile", other, "password", "abc123").get("code").getAsInt());
    }
}
