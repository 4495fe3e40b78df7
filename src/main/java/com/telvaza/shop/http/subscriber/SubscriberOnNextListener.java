/*
 * Callbacks to which ProgressSubscriber forwards its result, failure and completion events.
 */
package com.telvaza.shop.http.subscriber;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onFailure(Throwable e);

    void onCompleted();
}
