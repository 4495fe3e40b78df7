/*
 * Lets the user choose a sex from three radio buttons and save it through EditSexPresenter. The
 * current value arrives in the intent extra "sex" as a code: "0" for the secrecy button, "1" for
 * man and "2" for woman. setDefualt checks the matching button, and the radio group listener keeps
 * sexFlag in step with later choices. Save sends sexFlag, and a successful response closes the
 * temporary stack that the screen joined in onCreate.
 */
package com.telvaza.shop.module.mine.persionaldata.editsex;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.utils.ActivityManager;
import com.telvaza.shop.utils.ToastUtils;

public class EditSexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,EditSexContract.View{
  @BindView(R.id.tv_left) ImageButton tvLeft;
  @BindView(R.id.tv_right) TextView tvRight;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rb_man) RadioButton rbMan;
  @BindView(R.id.rb_woman) RadioButton rbWoman;
  @BindView(R.id.rb_secrecy) RadioButton rbSecrecy;
  @BindView(R.id.rg) RadioGroup rg;

  private EditSexContract.Presenter presenter;
  private String sexFlag;

  @Override public int getContentViewId() {
    return R.layout.activity_edit_sex;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityManager.getScreenManager().pushActivityToTemp(this);
    setTitleStr();
    // initViews attaches the group listener before setDefualt checks a button, so that first check
    // also runs onCheckedChanged and writes the same code into sexFlag.
    initViews();
    setDefualt();
    presenter = new EditSexPresenter(this, this);
  }

  private void initViews() {
    rg.setOnCheckedChangeListener(this);
  }

  private void setTitleStr() {
    tvTitle.setText(getResources().getString(R.string.sex));
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText(getResources().getString(R.string.save));
    tvRight.setTextColor(getResources().getColor(R.color.color_040E25));
  }

  @OnClick({ R.id.tv_left, R.id.tv_right }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_left:
        finish();
        break;
      case R.id.tv_right:
        // An empty extra matches no case in setDefualt and leaves sexFlag empty until a button is
        // picked. Saving before then shows the choice_sex prompt.
        if (TextUtils.isEmpty(sexFlag)){
          toast(getResources().getString(R.string.choice_sex));
          return;
        }
        presenter.setUserSex(sexFlag);
        break;
    }
  }

  public void setDefualt() {
    sexFlag = getIntent().getStringExtra("sex");
    // A code other than "0", "1" or "2" leaves every button unchecked but stays in sexFlag. Saving
    // without a new choice then sends that code unchanged.
    switch (sexFlag){
      case "0":
        rbSecrecy.setChecked(true);
        break;
      case "1":
        rbMan.setChecked(true);
        break;
      case "2":
        rbWoman.setChecked(true);
        break;
    }
  }

  /**
   * Maps the checked button back to its code; for example, tapping the woman button sets "2".
   */
  @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    switch (checkedId) {
      case R.id.rb_man:
        sexFlag = "1";
        break;
      case R.id.rb_woman:
        sexFlag = "2";
        break;
      case R.id.rb_secrecy:
        sexFlag = "0";
        break;
    }
  }

  @Override public void toast(String msg) {
    ToastUtils.getInstance().showSuccessToast(this,msg, Toast.LENGTH_SHORT);
  }

  @Override public void getSuccessData() {
    // This runs after the save completes and closes the temporary stack entered in onCreate.
    ActivityManager.getScreenManager().exitTempActivity();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pops the entry pushed in onCreate and detaches the presenter, so a late response does not
    // reach this screen.
    ActivityManager.getScreenManager().popActivityFromTemp(this);
    if (presenter!=null){
      presenter.onDestory();
      presenter = null;
    }
  }
}
