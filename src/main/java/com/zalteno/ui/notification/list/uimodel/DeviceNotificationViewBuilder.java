/*
 * Chainable setters for the device notification list model, implemented by
 * DeviceNotificationView_: the common Epoxy settings plus a DeviceNotification, a click callback
 * and two int values.
 */
package com.zalteno.ui.notification.list.uimodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;
import com.zalteno.data.model.DeviceNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface DeviceNotificationViewBuilder {
  DeviceNotificationViewBuilder id(long id);

  DeviceNotificationViewBuilder id(long id1, long id2);

  DeviceNotificationViewBuilder id(CharSequence key);

  DeviceNotificationViewBuilder id(CharSequence key, long id);

  DeviceNotificationViewBuilder id(CharSequence key, CharSequence... others);

  DeviceNotificationViewBuilder id(Number... ids);

  DeviceNotificationViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  DeviceNotificationViewBuilder onBind(OnModelBoundListener<DeviceNotificationView_, ViewBindingHolder> listener);

  DeviceNotificationViewBuilder onUnbind(OnModelUnboundListener<DeviceNotificationView_, ViewBindingHolder> listener);

  DeviceNotificationViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeviceNotificationView_, ViewBindingHolder> listener);

  DeviceNotificationViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeviceNotificationView_, ViewBindingHolder> listener);

  /**
   * The implementation compares this with equals, so an unequal DeviceNotification makes the model
   * differ.
   */
  DeviceNotificationViewBuilder deviceNotification(DeviceNotification deviceNotification);

  /**
   * The callback receives a DeviceNotification; ? super also accepts a Function1 declared over a
   * supertype of it.
   */
  DeviceNotificationViewBuilder onClick(Function1<? super DeviceNotification, Unit> onClick);

  /**
   * font and colorRes are plain ints; the implementation stores them through the parent's setters,
   * resets both to 0 and compares them by value.
   */
  DeviceNotificationViewBuilder font(int font);

  DeviceNotificationViewBuilder colorRes(int colorRes);

  DeviceNotificationViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
