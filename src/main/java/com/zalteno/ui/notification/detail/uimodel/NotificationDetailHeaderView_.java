/*
 * Epoxy list model for a notification detail header. It holds a DeviceNotification, three
 * callbacks and four optional lifecycle listeners, and sets them through chained setters that each
 * return the same instance. Every setter calls onMutation before writing, so Epoxy can catch edits
 * made after the model joined a controller. The bind hooks check that the state recorded by addTo
 * is unchanged before and after binding. equals and hashCode decide whether Epoxy treats two
 * builds of the header as the same item, and reset clears every field so the instance can be
 * reused.
 */
package com.zalteno.ui.notification.detail.uimodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalteno.base.views.ViewBindingHolder;
import com.zalteno.data.model.DeviceNotification;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class NotificationDetailHeaderView_ extends NotificationDetailHeaderView implements GeneratedModel<ViewBindingHolder>, NotificationDetailHeaderViewBuilder {
  /**
   * Optional callback run after each bind. Null means none. Only whether it is set, not which
   * listener it is, counts toward equals and hashCode.
   */
  private OnModelBoundListener<NotificationDetailHeaderView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NotificationDetailHeaderView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NotificationDetailHeaderView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NotificationDetailHeaderView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so that the later validateStateHasNotChangedSinceAdded
    // calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before the view is bound. It fails with this message if any field changed between addTo
    // and now, for example a setter called after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)  ;
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener runs only after the view is fully bound, so it sees the bound holder.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Validates after the listener, so a bound listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NotificationDetailHeaderView_ onBind(
      OnModelBoundListener<NotificationDetailHeaderView_, ViewBindingHolder> listener) {
    // onMutation must come before the write so Epoxy can reject the change on a model that is
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first, so the listener sees an already unbound holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NotificationDetailHeaderView_ onUnbind(
      OnModelUnboundListener<NotificationDetailHeaderView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    // Here the order is reversed: the listener is told before the superclass handles the new
    // visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NotificationDetailHeaderView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationDetailHeaderView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards the visible fractions and pixel sizes unchanged, then lets the superclass react.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NotificationDetailHeaderView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationDetailHeaderView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ deviceNotification(DeviceNotification deviceNotification) {
    onMutation();
    this.deviceNotification = deviceNotification;
    return this;
  }

  /**
   * No-argument overload reads the field. The one-argument overload above is the setter.
   */
  public DeviceNotification deviceNotification() {
    return deviceNotification;
  }

  @Override
  public NotificationDetailHeaderView_ addNote(Function0<Unit> addNote) {
    onMutation();
    this.addNote = addNote;
    return this;
  }

  public Function0<Unit> addNote() {
    return addNote;
  }

  @Override
  public NotificationDetailHeaderView_ action(Function0<Unit> action) {
    onMutation();
    this.action = action;
    return this;
  }

  public Function0<Unit> action() {
    return action;
  }

  @Override
  public NotificationDetailHeaderView_ downloadAttach(
      Function1<? super Pair<String, String>, Unit> downloadAttach) {
    onMutation();
    this.downloadAttach = downloadAttach;
    return this;
  }

  public Function1<? super Pair<String, String>, Unit> downloadAttach() {
    return downloadAttach;
  }

  @Override
  public NotificationDetailHeaderView_ id(long id) {
    // Each id and layout overload delegates to the superclass and returns this, so a chain keeps
    // this subclass type and its extra setters stay reachable.
    super.id(id);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ show() {
    super.show();
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NotificationDetailHeaderView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when no layout(int) override was set.
    return com.zalteno.R.layout.notification_detail_header_view;
  }

  @Override
  public NotificationDetailHeaderView_ reset() {
    // Listeners and data are nulled before super.reset, so a reused instance keeps nothing from
    // its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    deviceNotification = null;
    addNote = null;
    action = null;
    downloadAttach = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotificationDetailHeaderView_)) return false;
    if (!super.equals(o)) return false;
    NotificationDetailHeaderView_ that = (NotificationDetailHeaderView_) o;
    // Listeners are compared only by presence. Two models with different listener objects but the
    // same data are equal, so replacing one listener with another is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data and callbacks use their own equals. For the Function fields that is whatever equality
    // those function objects define, so a newly created callback can make otherwise equal models
    // differ.
    if (deviceNotification != null ? !deviceNotification.equals(that.deviceNotification) : that.deviceNotification != null) {
      return false;
    }
    if (addNote != null ? !addNote.equals(that.addNote) : that.addNote != null) {
      return false;
    }
    if (action != null ? !action.equals(that.action) : that.action != null) {
      return false;
    }
    if (downloadAttach != null ? !downloadAttach.equals(that.downloadAttach) : that.downloadAttach != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 or 0 after the running total is multiplied by 31. With
    // a base of 7 and only the bound listener set, the total after this line is 7*31+1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (deviceNotification != null ? deviceNotification.hashCode() : 0);
    result = 31 * result + (addNote != null ? addNote.hashCode() : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    result = 31 * result + (downloadAttach != null ? downloadAttach.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only deviceNotification is printed, followed by the superclass text. Callbacks and listeners
    // are left out.
    return "NotificationDetailHeaderView_{"
        + "deviceNotification=" + deviceNotification
        + "}"
        + super.toString();
  }
}
