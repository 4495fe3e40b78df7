package com.telvaza.shop.base;

/**
 *Presenter层的接口
 *
 */
public interface BasePresenter{
	/**
	 * 销毁时调用
	 *  抽象方法，必须在子类里面重写此方法
	 */
	public void onDestory();
}
