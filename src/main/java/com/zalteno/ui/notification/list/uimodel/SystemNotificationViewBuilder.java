/*
 * Declares the chained setters for a system notification row model: id, layout, lifecycle and
 * visibility listeners, the SystemNotification to display, and grid span. SystemNotificationView_
 * implements each setter with a covariant return type, so a chain keeps its concrete type.
 */
package com.zalteno.ui.notification.list.uimodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;
import com.zalteno.data.model.SystemNotification;

/**
 * Kotlin DSL marker, so nested builder lambdas cannot implicitly call an outer builder's setters.
 */
@EpoxyBuildScope
public interface SystemNotificationViewBuilder {
  SystemNotificationViewBuilder id(long id);

  SystemNotificationViewBuilder id(long id1, long id2);

  SystemNotificationViewBuilder id(CharSequence key);

  SystemNotificationViewBuilder id(CharSequence key, long id);

  SystemNotificationViewBuilder id(CharSequence key, CharSequence... others);

  SystemNotificationViewBuilder id(Number... ids);

  SystemNotificationViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  SystemNotificationViewBuilder onBind(OnModelBoundListener<SystemNotificationView_, ViewBindingHolder> listener);

  SystemNotificationViewBuilder onUnbind(OnModelUnboundListener<SystemNotificationView_, ViewBindingHolder> listener);

  SystemNotificationViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SystemNotificationView_, ViewBindingHolder> listener);

  SystemNotificationViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SystemNotificationView_, ViewBindingHolder> listener);

  /**
   * Supplies the data object the row renders; the implementation compares it with equals when
   * diffing.
   */
  SystemNotificationViewBuilder systemNotification(SystemNotification systemNotification);

  SystemNotificationViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
