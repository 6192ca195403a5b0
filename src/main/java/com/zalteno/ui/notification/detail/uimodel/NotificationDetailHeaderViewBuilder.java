/*
 * Chainable setters for the notification detail header model: the common Epoxy id, layout,
 * listener and span settings plus one DeviceNotification and three callbacks. Each method returns
 * the builder so calls can be chained.
 */
package com.zalteno.ui.notification.detail.uimodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;
import com.zalteno.data.model.DeviceNotification;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface NotificationDetailHeaderViewBuilder {
  NotificationDetailHeaderViewBuilder id(long id);

  NotificationDetailHeaderViewBuilder id(long id1, long id2);

  NotificationDetailHeaderViewBuilder id(CharSequence key);

  NotificationDetailHeaderViewBuilder id(CharSequence key, long id);

  NotificationDetailHeaderViewBuilder id(CharSequence key, CharSequence... others);

  NotificationDetailHeaderViewBuilder id(Number... ids);

  NotificationDetailHeaderViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  /**
   * Listener types are parameterized on NotificationDetailHeaderView_, so callbacks receive the
   * concrete model.
   */
  NotificationDetailHeaderViewBuilder onBind(OnModelBoundListener<NotificationDetailHeaderView_, ViewBindingHolder> listener);

  NotificationDetailHeaderViewBuilder onUnbind(OnModelUnboundListener<NotificationDetailHeaderView_, ViewBindingHolder> listener);

  NotificationDetailHeaderViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NotificationDetailHeaderView_, ViewBindingHolder> listener);

  NotificationDetailHeaderViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NotificationDetailHeaderView_, ViewBindingHolder> listener);

  NotificationDetailHeaderViewBuilder deviceNotification(DeviceNotification deviceNotification);

  /**
   * addNote and action share the same Function0 type, so passing the two arguments the wrong way
   * round still compiles.
   */
  NotificationDetailHeaderViewBuilder addNote(Function0<Unit> addNote);

  NotificationDetailHeaderViewBuilder action(Function0<Unit> action);

  /**
   * The callback takes a Kotlin Pair of two strings; ? super lets a Function1 declared over any
   * supertype of that Pair, such as Object, be passed too.
   */
  NotificationDetailHeaderViewBuilder downloadAttach(Function1<? super Pair<String, String>, Unit> downloadAttach);

  NotificationDetailHeaderViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
