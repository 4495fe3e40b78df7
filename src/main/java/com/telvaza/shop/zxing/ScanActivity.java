/*
 * Scans QR codes with a camera view and opens the goods detail screen for the scanned item.
 * onStart starts the camera right away if camera permission is held, and otherwise requests it;
 * permissionListener starts the camera once it is granted. A decoded result must be a JSON object
 * with non-empty sku_id and store_id, which are passed to GoodsDetailActivity before this screen
 * finishes. Any other result shows a toast, vibrates and resumes spotting. The camera is stopped
 * in onStop and released in onDestroy.
 */
package com.telvaza.shop.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.base.BaseApplication;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫一扫界面
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final String TAG = ScanActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.zxingview)
    public ZXingView mQRCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.color.color_FFCB00);
        // Registers this activity so decoded results arrive in onScanQRCodeSuccess and camera
        // failures arrive in onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible, so the camera stopped in onStop is
        // started again on return.
        if (AndPermission.hasPermission(this, Permission.CAMERA)) {
            mQRCodeView.startCamera();
            mQRCodeView.startSpotAndShowRect();
        }else{
            // The request code sent here must match REQUEST_CODE_PERMISSION for the listener's
            // switch to act on the result.
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION)
                    .permission(Permission.CAMERA)
                    .callback(permissionListener)
                    .start();
        }
    }
    @Override
    protected void onStop() {
        // Stops the camera before the superclass stop, so the camera is not kept open while the
        // screen is hidden.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback on a rejected scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i(TAG, "result:" + result);
        try {
            // A result that is not a JSON object, or lacks either key, throws JSONException and
            // falls to the catch block. Keys that are present but empty, such as
            // {"sku_id":"","store_id":"5"}, take the branch below instead.
            JSONObject jsonObject = new JSONObject(result);
            String sku_id = jsonObject.getString("sku_id");
            String store_id = jsonObject.getString("store_id");
            if (TextUtils.isEmpty(sku_id) || TextUtils.isEmpty(store_id)){
                ToastUtils.getInstance().showSuccessToast(ScanActivity.this, "数据异常，请重新扫描", Toast.LENGTH_SHORT);
                vibrate();
                // Calls startSpot again so the view keeps looking for another code after a
                // rejected one.
                mQRCodeView.startSpot();
                return;
            }
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("sku_id", sku_id);
            intent.putExtra("store_id", store_id);
            startActivity(intent);
            // Finishing removes the scanner from the back stack, so going back from the detail
            // screen skips it.
            finish();
        } catch (JSONException e) {
            ToastUtils.getInstance().showSuccessToast(ScanActivity.this, "请重新扫描本店的商品", Toast.LENGTH_SHORT);
            vibrate();
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the scan frame again whenever any started activity returns a result, whatever the
        // request code.
        mQRCodeView.showScanRect();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * As a final int with an initializer, this is a constant and so can serve as a case label in
     * the listener.
     */
    private final int REQUEST_CODE_PERMISSION = 10001;

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION: {
                    mQRCodeView.startCamera();
                    mQRCodeView.startSpotAndShowRect();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_CODE_PERMISSION: {
                    ToastUtils.getInstance().showSuccessToast(ScanActivity.this, "摄像头权限已取消,请授权后重试", Toast.LENGTH_SHORT);
                    break;
                }
            }
            // Only when a denial is permanent does it show a dialog sending the user to the
            // settings page; a plain denial gets just the toast.
            if (AndPermission.hasAlwaysDeniedPermission(BaseApplication.getContext(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(ScanActivity.this)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };
}
