/*
 * Shows the user's avatar, nickname and sex from the first locally stored UserInfo record,
 * re-reading it on every resume, and lets the user change each of them. Tapping the avatar row
 * asks for camera and storage permission, then opens a bottom dialog to take a photo or pick one
 * from the gallery. Either image goes through the system crop screen into a temp file, which is
 * compressed and saved. An upload token is then fetched and the file is uploaded. The uploaded
 * name is joined to a base address and passed to PersionalDataPresenter, whose completion callback
 * shows the new avatar. The static imageUri, tempUri and tempFile carry state from each
 * startActivityForResult call to onActivityResult.
 */
package com.telvaza.shop.module.mine.persionaldata;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.mine.persionaldata.editnickname.EditNickNameActivity;
import com.telvaza.shop.module.mine.persionaldata.editsex.EditSexActivity;
import com.telvaza.shop.module.qiqiutoken.GetQiNiuTokenContract;
import com.telvaza.shop.module.qiqiutoken.GetQiNiuTokenPresenter;
import com.telvaza.shop.utils.ImageTools;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.CircleImageView;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 个人资料
 */
public class PersionalDataActivity extends BaseActivity
        implements GetQiNiuTokenContract.GetQiNiuView, PersionalDataContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.re_nick_name)
    RelativeLayout reNickName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.re_sex)
    RelativeLayout reSex;

    private static final int UPDATE_NICKNAME = 1100;      //更新用户信息
    private static final int REQUESTPERMITION_CODE = 100;     //相机权限请求码
    private UserInfo userInfo;      //用户数据
    /**
     * Set to "0", "1" or "2" only when getUserInfo matches the stored sex; any other value keeps
     * the previous flag, which starts empty.
     */
    private String sexFalg = "";    //性别标识
    /**
     * Kept as a field so that onActivityResult can dismiss the avatar dialog after any successful
     * shot, pick or crop.
     */
    private Dialog dialog;
    private GetQiNiuTokenContract.Presenter qiNiuTokenPresenter;
    private PersionalDataContract.Presenter presenter;

    private static final String IMAGE_TYPE = "image/*";
    /**
     * The three request codes tell onActivityResult which step has finished: camera, gallery, then
     * crop.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;       // 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;    // 从相册中选择
    private static final int HEAD_REQUEST_CUT = 3;
    /**
     * imageUri is where the camera writes, and it is replaced by a rotated copy when one is
     * needed; tempFile is whatever file createUri made last, so after startPhotoHead it points at
     * the crop output, not the photo.
     */
    private static Uri imageUri;   //获取Uri
    private static Uri tempUri;    //临时Uri
    private static File tempFile;     //临时文件
    /**
     * Path of the compressed crop; it is set before the token request, then getQiNiuToken uploads
     * it and getUpLoadAvatarData displays it.
     */
    private String savaExactFace;      //压缩后的图片
    /**
     * Remote name for each upload, built from the current time in milliseconds, so a time of 123
     * gives face_123.png.
     */
    private String faceImg;

    @Override
    public int getContentViewId() {
        return R.layout.activity_persional_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr();
        // DaoUtils must be initialised before onResume calls getUserInfo for the first time.
        DaoUtils.init();
        // Both presenters get this activity as context and as view, and their results come back
        // through the callback methods further down.
        qiNiuTokenPresenter = new GetQiNiuTokenPresenter(this, this);
        presenter = new PersionalDataPresenter(this, this);

    }

    /**
     * 设置标题
     */
    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.persional_data));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so that changes made to the stored record while this screen was
        // hidden appear when the user returns.
        getUserInfo();
    }

    @OnClick({R.id.tv_left, R.id.re_avatar, R.id.re_nick_name, R.id.re_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.re_avatar:
                // The avatar dialog does not open here; it opens from permissionListener once the
                // permissions are granted.
                requestPermission();
                break;
            case R.id.re_nick_name:
                /**
                 * 修改呢称
                 */
                Intent nick_name_intent = new Intent(this, EditNickNameActivity.class);
                nick_name_intent.putExtra("nick_name", "" + tvNickname.getText().toString());
                startActivity(nick_name_intent);
                break;
            case R.id.re_sex:
                /**
                 * 修改性别
                 */
                Intent sex_intent = new Intent(this, EditSexActivity.class);
                // With no known sex loaded, sexFalg stays empty and the sex screen opens with none
                // chosen.
                sex_intent.putExtra("sex", "" + sexFalg);
                startActivity(sex_intent);
                break;
        }
    }


    /**
     * 获取用户数据
     */
    public void getUserInfo() {
        // Only the first stored record is used; a null or empty list leaves the views and sexFalg
        // as they were.
        List<UserInfo> userInfoList = DaoUtils.getUserInfoManger().loadAll();
        if (null != userInfoList && userInfoList.size() > 0) {
            userInfo = userInfoList.get(0);
            if (null != userInfo) {
                // If head_pic fails to load, Glide shows ic_face_img instead.
                Glide.with(this).load(userInfo.getHead_pic()).error(R.mipmap.ic_face_img).into(circleImageView);
                tvNickname.setText(userInfo.getNickname());
                // A switch on a String needs getSex() to be non-null; a value outside "0" to "2"
                // updates neither tvSex nor sexFalg.
                switch (userInfo.getSex()) {
                    case "0":
                        tvSex.setText(getResources().getString(R.string.secrecy));
                        sexFalg = "0";
                        break;
                    case "1":
                        tvSex.setText(getResources().getString(R.string.man));
                        sexFalg = "1";
                        break;
                    case "2":
                        tvSex.setText(getResources().getString(R.string.woman));
                        sexFalg = "2";
                        break;
                }
            }
        }
    }

    /**
     * 修改头像弹窗
     */
    public void setUserAvatarDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_camera_dialog_layout, null);
        Button btn_camera = (Button) view.findViewById(R.id.btn_camera);
        Button btn_picture = (Button) view.findViewById(R.id.btn_picture);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        //将布局设置给Dialog
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 90% of the screen width, so a 1080 px screen gives a 972 px dialog, pinned to the bottom
        // edge.
        lp.width = (int) (UIUtil.getScreenWidth(this) * 0.9);//宽高可设置具体大小
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);
        // A touch outside does not close it; only the cancel button or a successful result does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        dialog.show();
        // 拍照上传
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is written to a temp file on external storage, so without an SD card
                // only the warning toast appears.
                if (ImageTools.checkSDCardAvailable()) {
                    doTakePhoto();
                } else {
                    toast(getResources().getString(R.string.real_sd_no));
                }
            }
        });
        // 从相册中上传
        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickPhotoFromGallery();
            }
        });
        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 拍照获取图片
     */
    private void doTakePhoto() {
        // The camera writes straight to a new temp file, so onActivityResult reads the photo
        // through tempFile, not from the returned Intent.
        imageUri = createUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    /**
     * 创建Uri
     *
     * @return 临时文件的Uri
     */
    private Uri createUri() {
        // Each call makes a new file under /tag_shop/ and overwrites tempFile.
        tempFile = ImageTools.createTempFile("/tag_shop/");
        return Uri.fromFile(tempFile);
    }

    /**
     * 相册获取图片
     */
    private void doPickPhotoFromGallery() {
        // The chosen image's Uri comes back through data.getData() in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * 打开截图界面
     *
     * @param uri
     */
    private void startPhotoHead(Uri uri) {
        // Requests a 1:1 crop scaled to 500 by 500 and saved as a JPEG. Because return-data is
        // false, the result is written to tempUri and read back from there under HEAD_REQUEST_CUT,
        // not delivered in the result Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_TYPE);
        // 可裁剪
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // The crop output gets a fresh temp file, so the source uri is never overwritten.
        tempUri = createUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, HEAD_REQUEST_CUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as the user backing out, is ignored and the dialog stays
        // open.
        if (Activity.RESULT_OK == resultCode) {
            if (null != dialog) {
                dialog.dismiss();
            }
            switch (requestCode) {
                case PHOTO_REQUEST_CAREMA:
                    if (null != imageUri) {
                        // tempFile still points at the camera photo here, because createUri only
                        // runs later inside startPhotoHead. A nonzero reading, for example 90,
                        // causes the photo to be decoded, turned by 90 degrees and rewritten at
                        // JPEG quality 100 to a new temp file.
                        int bitmapDegree = ImageTools.getBitmapDegree(tempFile.getAbsolutePath());
                        if (bitmapDegree != 0) {
                            //旋转后的图片
                            Bitmap rotateBitmap = ImageTools.rotateBitmapByDegree(BitmapFactory.decodeFile(tempFile.getAbsolutePath()), bitmapDegree);
                            File file = ImageTools.createTempFile("/tag_shop/");
                            //保存旋转后的图片
                            File rotatedFile = new File(file.getAbsolutePath());
                            boolean result = false;
                            try {
                                FileOutputStream fos = new FileOutputStream(rotatedFile);
                                result = rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // If the rotated copy can't be written, imageUri keeps the unrotated
                            // photo and cropping goes ahead with it.
                            if (result) {
                                imageUri = Uri.fromFile(rotatedFile);
                            }
                        }
                        startPhotoHead(imageUri);
                    }
                    break;
                case PHOTO_REQUEST_GALLERY:
                    // A gallery result with no Intent or no Uri ends this step without cropping.
                    if (null != data) {
                        Uri uri = data.getData();
                        if (null != uri) {
                            startPhotoHead(uri);
                        }
                    }
                    break;
                case HEAD_REQUEST_CUT:
                    Bitmap faceImg = null;
                    try {
                        // Reads the crop output back through tempUri; an IOException, including a
                        // failed open, shows the failure toast and stops before any upload.
                        InputStream in = getContentResolver().openInputStream(tempUri);
                        faceImg = BitmapFactory.decodeStream(in);
                        in.close();
                        //压缩后图片
                        File savaExactFile = ImageTools.savaExactFile(faceImg, "/tag_shop/");
                        savaExactFace = savaExactFile.getAbsolutePath();
                        // The token request comes only after savaExactFace is stored, because
                        // getQiNiuToken uploads that path as soon as the token arrives.
                        qiNiuTokenPresenter.getQiNiuToken();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LoadPictureFailu();
                    }
                    break;
            }
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showWarnToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void getQiNiuToken(String token) {
        faceImg = "face_" + System.currentTimeMillis() + ".png";
        // 头像上传到七牛云
        qiNiuTokenPresenter.qiNiuUpload(savaExactFace, faceImg, token);

    }

    @Override
    public void getQiNiuAvatarSuccess(String fileName) {
        // The uploaded file name is added to a fixed base address, and that full URL is what the
        // presenter saves as the user's avatar.
        String imgService = "http://media.example/";
        presenter.upLoadAvatar(imgService + fileName);
    }

    @Override
    public void getQiNiuAvatarFailure() {
        LoadPictureFailu();
    }

    @Override
    public void getUpLoadAvatarData() {
        // Shows the local compressed file instead of downloading the uploaded copy; if no crop has
        // been saved in this instance, nothing changes.
        if (!TextUtils.isEmpty(savaExactFace)) {
            Glide.with(this).load(savaExactFace).into(circleImageView);
        }
    }

    private void qiNiuUpload(String file, String filename) {

    }

    /**
     * The same failure toast is used both when the crop can't be read and when the upload fails.
     */
    private void LoadPictureFailu() {
        toast(getResources().getString(R.string.my_fault));
    }

    /**
     * 获取权限
     */
    public void requestPermission() {
        //通过requestCode来识别是否同一个请求
        AndPermission.with(this).requestCode(REQUESTPERMITION_CODE).permission(
                Permission.CAMERA, Permission.STORAGE).rationale(rationaleListener).callback(permissionListener).start();
    }

    /**
     * Created with the instance, so it already exists before any click reaches requestPermission.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == REQUESTPERMITION_CODE) {
                setUserAvatarDialog();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(PersionalDataActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(PersionalDataActivity.this).setTitle("权限申请失败").setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").show();
            }
        }
    };

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

            // 这里使用自定义对话框
            if (requestCode == REQUESTPERMITION_CODE) {
                // Passes an empty title, so the dialog shows only the message.
                showDialog("", "小呵需要照相/读取相册权限，请授权", rationale);
            }
        }
    };

    /**
     * 显示对话框。
     */
    public void showDialog(String title, String message, final Rationale rationale) {
        // The positive button resumes the pending permission request and the negative button
        // cancels it; both close the dialog first.
        AlertDialog.newBuilder(this).setTitle(title).setMessage(message).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 如果用户同意去设置：
                dialog.cancel();
                rationale.resume();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 如果用户不同意去设置：
                dialog.cancel();
                rationale.cancel();
            }
        }).show();
    }

}
