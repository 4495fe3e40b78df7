/*
 * Sends a new nickname to the server for the uid read from SPUtils when the presenter is built. On
 * a response it stores the returned uid and token, then deletes the stored user info and writes
 * the returned record. onCompleted tells the view of success unless onDestory has already cleared
 * it.
 */
package com.telvaza.shop.module.mine.persionaldata.editnickname;

import android.content.Context;

import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.utils.SPUtils;

public class EditNickNamePresenter implements EditNickNameContract.Presenter {

  private Context context;

  private EditNickNameContract.View mView;

  private String uid;

  public EditNickNamePresenter(Context context, EditNickNameContract.View mView) {
    this.context = context;
    this.mView = mView;
    // The uid is read once here, so a uid stored later in onNext is seen only by presenters
    // created after that.
    uid = SPUtils.getInstance().getString("uid");

  }

  @Override public void savaNickName(String nickName) {
    SubscriberOnNextListener<UserInfo> subscriber = new SubscriberOnNextListener<UserInfo>() {
      @Override public void onNext(UserInfo userInfo) {
        SPUtils.getInstance().put("uid",userInfo.getUid());
        SPUtils.getInstance().put("token",userInfo.getToken());
        DaoUtils.init();
        // The old user info is deleted before the returned one is inserted.
        DaoUtils.getUserInfoManger().deleteUserInfo();
        DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);
      }

      @Override public void onCompleted() {
        // The null check matters because onDestory clears mView when the activity is destroyed
        // mid-request.
        if (mView != null) mView.getSuccessData();
      }

      @Override public void onFailure(Throwable e) {

      }
    };
    // The activity passed in as context is what ProgressSubscriber receives along with the
    // listener.
    HttpMethods.getInstance().setUserNickName(new ProgressSubscriber<>(subscriber,context),uid,nickName);
  }

  @Override public void onDestory() {
    if (mView != null) {
      mView = null;
    }
  }
}
