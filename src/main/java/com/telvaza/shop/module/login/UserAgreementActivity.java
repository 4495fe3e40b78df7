/*
 * Shows a web page whose title and address come from the launching intent's "title" and "url"
 * extras. initViews sets up the WebView so that a progress dialog opens when a page starts loading
 * and closes when it finishes. At that point NetUtils.isConnected() decides whether the no-network
 * panel is shown or hidden. Tapping that panel loads the same address again, and the left button
 * closes the screen.
 */
package com.telvaza.shop.module.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.http.progress.ProgressCancelListener;
import com.telvaza.shop.http.progress.ProgressDialogHandler;
import com.telvaza.shop.utils.NetUtils;

public class UserAgreementActivity extends BaseActivity implements ProgressCancelListener {
    @BindView(R.id.tv_left)
    ImageButton tvLeft;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    private String title;
    private String url;
    /**
     * Created in initViews and set to null in dismissProgressDialog, so only the first page load
     * shows the dialog; both helpers do nothing afterwards.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTitleStr must run first because it fills url, which initViews loads.
        setTitleStr();
        initViews();
    }

    private void initViews() {
        mProgressDialogHandler = new ProgressDialogHandler(this, this, true);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on; zoom controls and zooming are off, and wide viewport with overview
        // mode fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);//隐藏webview缩放按钮
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小

        // 设置“自适应屏幕”
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checked only when a page finishes, so the panel reflects the connection at that
                // moment.
                if (NetUtils.isConnected()) {
                    llNoNetwork.setVisibility(View.GONE);
                } else {
                    llNoNetwork.setVisibility(View.VISIBLE);
                }
                dismissProgressDialog();
            }
        });
        webView.loadUrl(url);
    }

    private void setTitleStr() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        line.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCancelProgress() {

    }

    @OnClick({R.id.tv_left, R.id.ll_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_no_network:
                // Reloads the same address from the extra; the panel's visibility changes again
                // only when that load finishes.
                webView.loadUrl(url);
                break;
        }
    }

    // 消息1：显示进度框
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    // 消息2：关闭进度框
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }
}
