/*
 * Runs the login screens end to end against the stub server: SMS quick login, password login,
 * register, forgotten password, a third-party bind, the user agreement and a 401 reply. Each form
 * is walked field by field. Submit is clicked while a field is still missing or wrong, and the
 * toast naming it is checked, so the order of the checks is itself under test. Screens are
 * followed through next, which rebuilds each from the intent its caller started. SMS codes are
 * read back from ShopServer.
 */
package com.telvaza.shop.module.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.login.passwordlogin.PasswordLoginActivity;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.login.register.RegisterActivity;
import com.telvaza.shop.stubserver.ShopServer;
import com.telvaza.shop.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.api;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.keep;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class LoginJobsTest {

    @Test
    public void quickLoginChecksEachFieldThenStoresTheUserAndCloses() {
        QuickLoginActivity a = Robolectric.setupActivity(QuickLoginActivity.class);
        String phone = "13900000001";
        // With the phone empty the first check fires; a seven-digit number then fails the format
        // check.
        assertToast(a, R.id.tv_login, R.string.phone_non);
        type(a, R.id.et_phone, "1390000");
        assertToast(a, R.id.tv_login, R.string.phone_error);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_picture, "wrong");
        // A wrong picture code is caught when asking for an SMS code.
        assertToast(a, R.id.tv_get_sms, R.string.pictrue_error);
        // The picture code is read from the view's code field and lower-cased; the next toast
        // shows it was accepted in that case.
        type(a, R.id.et_picture, ReflectionHelpers.<String>getField(a.findViewById(R.id.verfycode), "code").toLowerCase());
        assertToast(a, R.id.tv_login, R.string.sms_hint);
        click(a, R.id.tv_get_sms);
        await(() -> str(R.string.send_sms_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the send button is disabled.
        assertFalse(a.findViewById(R.id.tv_get_sms).isEnabled());
        type(a, R.id.et_sms, ShopServer.lastCode(phone));
        // Every field is now valid, so only the unchecked agreement blocks login.
        assertToast(a, R.id.tv_login, R.string.agreement_error);
        ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(a, R.id.tv_login);
        await(a::isFinishing);
        assertLoggedIn(phone);
    }

    @Test
    public void passwordLoginChecksEachFieldAndSwitchesWithQuickLogin() {
        QuickLoginActivity quick = Robolectric.setupActivity(QuickLoginActivity.class);
        click(quick, R.id.tv_password);
        // A second of main-looper time passes before the quick screen is expected to be finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(quick.isFinishing());
        PasswordLoginActivity a = next(quick, PasswordLoginActivity.class);
        assertToast(a, R.id.tv_login, R.string.phone_non);
        type(a, R.id.et_phone, "1380000");
        assertToast(a, R.id.tv_login, R.string.phone_error);
        type(a, R.id.et_phone, "13900000002");
        assertToast(a, R.id.tv_login, R.string.password_hint);
        type(a, R.id.et_password, "no-such-password");
        assertToast(a, R.id.tv_login, R.string.agreement_error);
        ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(a, R.id.tv_login);
        // A wrong password brings the server's wrong-credentials toast, and the screen stays open.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        click(a, R.id.tv_quick);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        next(a, QuickLoginActivity.class);
    }

    @Test
    public void registerSetsAPasswordThatThenLogsIn() {
        PasswordLoginActivity login = Robolectric.setupActivity(PasswordLoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        assertEquals(str(R.string.register_title_register), text(reg, R.id.tv_title));
        String phone = "13900000003";
        assertToast(reg, R.id.tv_submit, R.string.phone_non);
        // On the register screen, a three-digit phone is rejected when asking for the SMS code.
        type(reg, R.id.et_phone, "139");
        assertToast(reg, R.id.tv_get_sms, R.string.phone_error);
        type(reg, R.id.et_phone, phone);
        assertToast(reg, R.id.tv_submit, R.string.sms_hint);
        type(reg, R.id.et_sms, sms(reg, phone));
        assertToast(reg, R.id.tv_submit, R.string.password_hint);
        type(reg, R.id.et_password, "pass1234");
        click(reg, R.id.tv_submit);
        // Registering closes both the register screen and the password screen that opened it.
        await(() -> reg.isFinishing() && login.isFinishing());
        assertLoggedIn(phone);

        // The token from registering is kept, so the later password login can be shown to issue a
        // different one.
        String token = SPUtils.getInstance().getString("token");
        passwordLogin(phone, "pass1234");
        assertFalse(token.equals(SPUtils.getInstance().getString("token")));
    }

    @Test
    public void forgotPasswordSetsANewOneAndTheOldOneNoLongerLogsIn() throws Exception {
        String phone = "13900000004";
        // The account is made directly through the API (code request, register with that code, set
        // old-pass), so the screens start from an existing user.
        api("/v1/user/send-verify", null, "mobile", phone, "type", "1");
        api("/v1/user/register", null, "mobile", phone, "type", "1", "verify", ShopServer.lastCode(phone));
        api("/v1/user/set-password", null, "mobile", phone, "password", "old-pass");

        PasswordLoginActivity login = Robolectric.setupActivity(PasswordLoginActivity.class);
        click(login, R.id.tv_forget);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // Opened from tv_forget, the same register activity shows the forgot-password title.
        assertEquals(str(R.string.register_title_forget), text(reg, R.id.tv_title));
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_sms, sms(reg, phone));
        type(reg, R.id.et_password, "new-pass");
        click(reg, R.id.tv_submit);
        await(() -> reg.isFinishing() && login.isFinishing());
        assertLoggedIn(phone);

        // A fresh screen checks that old-pass is now refused; new-pass then logs in through
        // passwordLogin.
        PasswordLoginActivity old = Robolectric.setupActivity(PasswordLoginActivity.class);
        type(old, R.id.et_phone, phone);
        type(old, R.id.et_password, "old-pass");
        ((CheckBox) old.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(old, R.id.tv_login);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        passwordLogin(phone, "new-pass");
    }

    @Test
    public void thirdPartyLoginBindsAPhoneOnceThenLogsStraightIn() {
        QuickLoginActivity quick = Robolectric.setupActivity(QuickLoginActivity.class);
        // The first third-party login opens the register activity in bind mode, with no password
        // field, to attach a phone.
        click(quick, R.id.iv_sina);
        await(() -> shadowOf(quick).peekNextStartedActivity() != null);
        RegisterActivity bind = next(quick, RegisterActivity.class);
        assertEquals(str(R.string.register_title_bind), text(bind, R.id.tv_title));
        assertEquals(View.GONE, bind.findViewById(R.id.et_password).getVisibility());
        String phone = "13900000005";
        type(bind, R.id.et_phone, phone);
        type(bind, R.id.et_sms, sms(bind, phone));
        click(bind, R.id.tv_submit);
        await(() -> bind.isFinishing() && quick.isFinishing());
        assertLoggedIn(phone);

        // With the token cleared, the bound account logs in again and the screen closes without
        // starting another.
        SPUtils.getInstance().put("token", "");
        PasswordLoginActivity login = Robolectric.setupActivity(PasswordLoginActivity.class);
        click(login, R.id.iv_sina);
        await(login::isFinishing);
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void userAgreementShowsItsTitleAndLoadsItsUrl() {
        // from both login screens, and over https: the page runs script
        for (Activity login : new Activity[]{Robolectric.setupActivity(QuickLoginActivity.class),
                Robolectric.setupActivity(PasswordLoginActivity.class)}) {
            click(login, R.id.tv_agreement);
            UserAgreementActivity a = next(login, UserAgreementActivity.class);
            assertEquals("用户协议", text(a, R.id.tv_title));
            assertEquals(View.VISIBLE, a.findViewById(R.id.line).getVisibility());
            assertEquals("https://share-test.example/v1/user/agreement",
                    shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void a401AnswerOpensQuickLoginAndForgetsTheUser() {
        // A stored user with a stale token makes the user-info request come back 401.
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setToken("stale-token");
        keep(user);
        Activity a = Robolectric.setupActivity(PasswordLoginActivity.class);
        // The subscriber is tied to the open screen. On the 401 it starts quick login from it,
        // shows the token-lost toast and clears the uid, the token and the stored user.
        HttpMethods.getInstance().getUserinfo(new ProgressSubscriber<>(null, a), "1");
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, QuickLoginActivity.class);
        assertEquals(str(R.string.toke_lose), ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString("uid"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(DaoUtils.getUserInfoManger().loadAll().isEmpty());
    }

    /** Logs in on a new password screen and waits until it closes. */
    private static void passwordLogin(String phone, String password) {
        PasswordLoginActivity a = Robolectric.setupActivity(PasswordLoginActivity.class);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(a, R.id.tv_login);
        await(a::isFinishing);
    }

    /** Asks the screen for an SMS code and returns the one the server sent. */
    private static String sms(Activity a, String phone) {
        // The earlier code is kept so the assert can tell a fresh code from one sent before to the
        // same phone.
        String before = ShopServer.lastCode(phone);
        click(a, R.id.tv_get_sms);
        await(() -> str(R.string.send_sms_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShopServer.lastCode(phone).equals(before));
        return ShopServer.lastCode(phone);
    }

    /**
     * Requires a non-empty uid and token, and that the first stored user row, read after
     * DaoUtils.init, has this phone.
     */
    private static void assertLoggedIn(String phone) {
        assertFalse(SPUtils.getInstance().getString("uid").isEmpty());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        DaoUtils.init();
        assertEquals(phone, DaoUtils.getUserInfoManger().loadAll().get(0).getMobile());
    }

    /**
     * Taps the view, then compares the latest toast with the message's string.
     */
    private static void assertToast(Activity a, int id, int message) {
        click(a, id);
        assertEquals(str(message), ShadowToast.getTextOfLatestToast());
    }

    private static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /**
     * Takes the screen's next started intent, requires it to target cls, and builds that activity
     * from it so its extras arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
