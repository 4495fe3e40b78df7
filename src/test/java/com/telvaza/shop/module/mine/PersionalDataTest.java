/*
 * Tests the personal-data screen opened from the Mine tab. Changing the avatar runs through the
 * gallery and crop results to an upload. The nickname and sex edits must pass their validation
 * before saving. Both edits must also save when their screen is destroyed before the answer. Each
 * test checks the stored value on the server through userInfo, and the avatar and phone paths also
 * check the local database row.
 */
package com.telvaza.shop.module.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.telvaza.shop.R;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.mine.persionaldata.PersionalDataActivity;
import com.telvaza.shop.module.mine.persionaldata.editnickname.EditNickNameActivity;
import com.telvaza.shop.module.mine.persionaldata.editsex.EditSexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.api;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.keep;
import static com.telvaza.shop.TestSupport.login;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.type;
import static com.telvaza.shop.TestSupport.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PersionalDataTest extends MineTestBase {

    /**
     * Writes a blank 500×500 PNG, creating missing folders first, and returns the file so it can
     * serve as a picked or cropped image.
     */
    private static File png(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSet() throws IOException {
        UserInfo u = login();
        MainActivity main = mineTab();
        click(main, R.id.circleImageView);
        PersionalDataActivity p = next(main, PersionalDataActivity.class);
        // The permissions are granted before the tap, so the picture choice proceeds without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(p, R.id.re_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();

        // the gallery answers with a picture, then the device's crop writes its output file
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"));
        // Answering the pick with the file's URI makes the app start its crop intent next.
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(p).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Writes a PNG at the output path the app gave the crop intent, as the crop activity
        // would.
        png(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(p).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The upload finishes by request, so the server's head_pic is awaited until it is a face_
        // PNG URL on the local stub host.
        await(() -> userInfo(u).get("head_pic").getAsString().matches("http://127.0.0.1:\\d+/up/face_\\d+\\.png"));
        String pic = userInfo(u).get("head_pic").getAsString();
        // The local database's user row must catch up to the same URL.
        await(() -> pic.equals(DaoUtils.getUserInfoManger().loadAll().get(0).getHead_pic()));
    }

    @Test
    public void nicknameIsCheckedThenSavedAndShown() {
        UserInfo u = login();
        MainActivity main = mineTab();
        click(main, R.id.tv_nickname);
        PersionalDataActivity p = next(main, PersionalDataActivity.class);
        assertEquals(u.getNickname(), text(p, R.id.tv_nickname));
        click(p, R.id.re_nick_name);
        EditNickNameActivity e = next(p, EditNickNameActivity.class);
        assertEquals(u.getNickname(), text(e, R.id.et_nick_name));

        click(e, R.id.iv_clear);
        // After clearing, saving must be refused with the empty-name toast.
        click(e, R.id.tv_right);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(e, R.id.et_nick_name, " a ");
        click(e, R.id.tv_right);
        // " a " has three characters but still fails the two-character rule, so the name is
        // trimmed before its length is checked.
        assertEquals("昵称至少2个字", ShadowToast.getTextOfLatestToast());
        type(e, R.id.et_nick_name, " 小明同学 ");
        click(e, R.id.tv_right);
        await(e::isFinishing);
        // The saved nickname has no surrounding spaces, which shows the trimmed value is what gets
        // stored.
        assertEquals("小明同学", userInfo(u).get("nickname").getAsString());
        // back resumes the earlier screens; the data screen shows the new name at once, while the
        // Mine tab's header is awaited because it reloads by request.
        back(p);
        assertEquals("小明同学", text(p, R.id.tv_nickname));
        back(main);
        await(() -> text(main, R.id.tv_nickname).equals("小明同学"));
    }

    @Test
    public void sexWithNoneChosenSaysSoThenTheChoiceIsSavedAndShown() {
        UserInfo u = login();
        // Clearing sex on the server and storing the returned user locally makes the data screen
        // start with no sex chosen.
        keep(new Gson().fromJson(api("/v1/user/set-sex", u.getToken(), "uid", u.getUid(), "sex", ""), UserInfo.class));
        MainActivity main = mineTab();
        click(main, R.id.circleImageView);
        PersionalDataActivity p = next(main, PersionalDataActivity.class);
        assertEquals("", text(p, R.id.tv_sex));
        click(p, R.id.re_sex);
        EditSexActivity e = next(p, EditSexActivity.class);
        click(e, R.id.tv_right);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // The refused save must leave the edit screen open.
        assertFalse(e.isFinishing());

        click(e, R.id.rb_woman);
        click(e, R.id.tv_right);
        await(e::isFinishing);
        // Choosing woman is stored as "2" and shown as "女".
        assertEquals("2", userInfo(u).get("sex").getAsString());
        back(p);
        assertEquals("女", text(p, R.id.tv_sex));
    }

    @Test
    public void sexAndNicknameSavedAfterTheScreenWasLeftCrashNothing() {
        UserInfo u = login();
        // Built directly with sex "1"; the woman choice is then saved with a direct click and the
        // screen is left before the answer.
        ActivityController<EditSexActivity> sex = Robolectric.buildActivity(EditSexActivity.class, new Intent().putExtra("sex", "1")).setup();
        click(sex.get(), R.id.rb_woman);
        sex.get().findViewById(R.id.tv_right).performClick();
        leaveBeforeTheAnswer(sex);
        assertEquals("2", userInfo(u).get("sex").getAsString());

        // Starts from an empty nickname, so typing sets the whole field.
        ActivityController<EditNickNameActivity> nick = Robolectric.buildActivity(EditNickNameActivity.class, new Intent().putExtra("nick_name", "")).setup();
        type(nick.get(), R.id.et_nick_name, "小红同学");
        nick.get().findViewById(R.id.tv_right).performClick();
        leaveBeforeTheAnswer(nick);
        assertEquals("小红同学", userInfo(u).get("nickname").getAsString());
    }
}
