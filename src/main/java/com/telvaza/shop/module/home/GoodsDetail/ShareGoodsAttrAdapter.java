package com.telvaza.shop.module.home.GoodsDetail;

/**
 * Attribute list of GoodsAttrPopWindows, which only declares a field of this type and never fills it.
 */
public class ShareGoodsAttrAdapter {
}
