/*
 * Epoxy model for a device notification row, adding optional lifecycle listeners and setters for
 * deviceNotification, onClick, font and colorRes to DeviceNotificationView. addTo records the
 * model's state and the bind hooks check it has not changed since; every setter calls onMutation
 * before writing. font and colorRes live in the parent behind its getter and setter, while
 * deviceNotification and onClick are written as fields. equals, hashCode and reset cover all eight
 * values, with listeners compared only by presence.
 */
package com.zalteno.ui.notification.list.uimodel;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceNotificationView_ extends DeviceNotificationView implements GeneratedModel<ViewBindingHolder>, DeviceNotificationViewBuilder {
  /**
   * Called from handlePostBind after binding; null means no callback.
   */
  private OnModelBoundListener<DeviceNotificationView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeviceNotificationView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeviceNotificationView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called from onVisibilityChanged before the parent, with visible percentages and pixel sizes.
   */
  private OnModelVisibilityChangedListener<DeviceNotificationView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the controller already holds this model when its state is recorded
    // for the later checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if a setter ran after the model was added and before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model fails
      // that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeviceNotificationView_ onBind(OnModelBoundListener<DeviceNotificationView_, ViewBindingHolder> listener) {
    // onMutation precedes the write, so a model already in a controller can be rejected with its
    // listener unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent unbinds first; the listener runs afterwards with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeviceNotificationView_ onUnbind(OnModelUnboundListener<DeviceNotificationView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeviceNotificationView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeviceNotificationView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeviceNotificationView_ onVisibilityChanged(OnModelVisibilityChangedListener<DeviceNotificationView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeviceNotificationView_ deviceNotification(DeviceNotification deviceNotification) {
    // deviceNotification is a field of DeviceNotificationView; it is written directly after the
    // mutation check.
    onMutation();
    this.deviceNotification = deviceNotification;
    return this;
  }

  public DeviceNotification deviceNotification() {
    return deviceNotification;
  }

  @Override
  public DeviceNotificationView_ onClick(Function1<? super DeviceNotification, Unit> onClick) {
    // Storing a new Function1 changes equality; see the onClick check in equals.
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super DeviceNotification, Unit> onClick() {
    return onClick;
  }

  @Override
  public DeviceNotificationView_ font(int font) {
    // font is kept by the parent, so the write goes through setFont; the mutation check still
    // comes first.
    onMutation();
    super.setFont(font);
    return this;
  }

  public int font() {
    // Reads through the parent's getter, the same value equals and hashCode use.
    return super.getFont();
  }

  @Override
  public DeviceNotificationView_ colorRes(int colorRes) {
    // Same pattern as font: mutation check, then the parent's setter.
    onMutation();
    super.setColorRes(colorRes);
    return this;
  }

  public int colorRes() {
    return super.getColorRes();
  }

  @Override
  public DeviceNotificationView_ id(long id) {
    // This and the following id, layout and spanSizeOverride overrides delegate to EpoxyModel and
    // only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public DeviceNotificationView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeviceNotificationView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeviceNotificationView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeviceNotificationView_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public DeviceNotificationView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeviceNotificationView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeviceNotificationView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeviceNotificationView_ show() {
    super.show();
    return this;
  }

  @Override
  public DeviceNotificationView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeviceNotificationView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called.
    return com.zalteno.R.layout.device_nofification_view;
  }

  @Override
  public DeviceNotificationView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.deviceNotification = null;
    this.onClick = null;
    // font and colorRes go back to 0 through the parent's setters rather than being nulled, since
    // they are ints.
    super.setFont(0);
    super.setColorRes(0);
    // super.reset runs last, after all eight values of this class are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceNotificationView_)) return false;
    // Parent equality is checked first; a mismatch there ends the check.
    if (!super.equals(o)) return false;
    DeviceNotificationView_ that = (DeviceNotificationView_) o;
    // Listeners are compared only by presence, so swapping one non-null listener for another keeps
    // the models equal.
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
    // deviceNotification uses its own equals; two nulls are equal, null against non-null is not.
    if (deviceNotification != null ? !deviceNotification.equals(that.deviceNotification) : that.deviceNotification != null) {
      return false;
    }
    // onClick uses equals too; a Function1 without its own equals compares by identity, so a new
    // instance on each build makes the models unequal and the row rebinds.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    // The ints compare by value through the parent's getters.
    if (super.getFont() != that.getFont()) {
      return false;
    }
    if (super.getColorRes() != that.getColorRes()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners add 1 or 0, objects their hash or 0, and font and colorRes their raw values, each
    // step multiplying by 31; with r before the last two steps, font 5 and colorRes 7 give
    // 31*(31*r + 5) + 7 = 961*r + 162, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (deviceNotification != null ? deviceNotification.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    result = 31 * result + super.getFont();
    result = 31 * result + super.getColorRes();
    return result;
  }

  @Override
  public String toString() {
    // font and colorRes print as raw ints; onClick and the listeners are left out.
    return "DeviceNotificationView_{"
        + "deviceNotification=" + deviceNotification
        + ", font=" + super.getFont()
        + ", colorRes=" + super.getColorRes()
        + "}"
        + super.toString();
  }
}
