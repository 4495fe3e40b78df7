/*
 * Sends the chosen sex code for the uid read from SPUtils when the presenter is built. On a
 * response it stores the returned uid and token and rewrites the stored user info. onCompleted
 * then tells the view to close, unless onDestory has already dropped it, which keeps a late
 * response from reaching a destroyed screen.
 */
package com.telvaza.shop.module.mine.persionaldata.editsex;

import android.content.Context;

import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.utils.SPUtils;

public class EditSexPresenter implements EditSexContract.Presenter{
  private Context context;

  private EditSexContract.View mView;

  private String uid;

  public EditSexPresenter(Context context, EditSexContract.View mView) {
    this.context = context;
    this.mView = mView;
    // The uid is read once here, so a uid stored later in onNext is used only by presenters
    // created after that.
    uid = SPUtils.getInstance().getString("uid");
  }
  @Override public void setUserSex(String sex) {
    SubscriberOnNextListener<UserInfo> subscriber = new SubscriberOnNextListener<UserInfo>() {
      @Override public void onNext(UserInfo userInfo) {
        SPUtils.getInstance().put("uid",userInfo.getUid());
        SPUtils.getInstance().put("token",userInfo.getToken());
        DaoUtils.init();
        // The old user info is deleted before the returned record is inserted.
        DaoUtils.getUserInfoManger().deleteUserInfo();
        DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);
      }

      @Override public void onCompleted() {
        if (mView != null) mView.getSuccessData();
      }

      @Override public void onFailure(Throwable e) {

      }
    };
    // The activity passed in as context is what ProgressSubscriber receives along with the
    // listener.
    HttpMethods.getInstance().setUserSex(new ProgressSubscriber<>(subscriber,context),uid,sex);


  }

  /**
   * After this, onCompleted skips the view callback.
   */
  @Override public void onDestory() {
  if (mView != null) {
    mView = null;
  }
  }
}
