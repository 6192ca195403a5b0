/*
 * Declares the chained setters that configure a notification header row model: id, layout,
 * lifecycle and visibility listeners, header text and grid span. Each setter returns the builder
 * so calls can chain, and HeaderNotificationView_ implements every one with a covariant return.
 */
package com.zalteno.ui.notification.list.uimodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;

/**
 * EpoxyBuildScope is a Kotlin DSL marker, so inside nested builder lambdas only the innermost
 * builder's setters can be called implicitly.
 */
@EpoxyBuildScope
public interface HeaderNotificationViewBuilder {
  HeaderNotificationViewBuilder id(long id);

  HeaderNotificationViewBuilder id(long id1, long id2);

  HeaderNotificationViewBuilder id(CharSequence key);

  HeaderNotificationViewBuilder id(CharSequence key, long id);

  HeaderNotificationViewBuilder id(CharSequence key, CharSequence... others);

  HeaderNotificationViewBuilder id(Number... ids);

  HeaderNotificationViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  HeaderNotificationViewBuilder onBind(OnModelBoundListener<HeaderNotificationView_, ViewBindingHolder> listener);

  HeaderNotificationViewBuilder onUnbind(OnModelUnboundListener<HeaderNotificationView_, ViewBindingHolder> listener);

  HeaderNotificationViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderNotificationView_, ViewBindingHolder> listener);

  HeaderNotificationViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeaderNotificationView_, ViewBindingHolder> listener);

  /**
   * Sets the text the header row shows; it is part of the model's equality and hash.
   */
  HeaderNotificationViewBuilder header(String header);

  HeaderNotificationViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
