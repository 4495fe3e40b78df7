/*
 * Butterknife entry point for ImagePreviewActivity: bind creates a binding that looks up the views
 * at once and returns it for later unbinding.
 */
package com.telvaza.shop.module;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePreviewActivity_ViewBinder implements ViewBinder<ImagePreviewActivity> {
  @Override public Unbinder bind(Finder finder, ImagePreviewActivity target, Object source) {
    return new ImagePreviewActivity_ViewBinding<>(target, finder, source);
  }
}
