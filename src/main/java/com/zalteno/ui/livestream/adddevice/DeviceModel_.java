/*
 * Concrete Epoxy model for one device row, inflated from device_view unless another layout is set.
 * Each builder-style setter calls onMutation() before writing through DeviceModel's setters and
 * returns this, so calls chain and Epoxy can refuse edits made after the model joined a
 * controller. addTo records the model, then handlePreBind and handlePostBind check that its
 * hashCode has not moved since. The four optional listener fields are fired around bind, unbind
 * and visibility events. equals and hashCode, which Epoxy's diffing relies on, compare the device
 * by value, the flags directly and every callback only by whether it is set.
 */
package com.zalteno.ui.livestream.adddevice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import android.view.ViewParent;
import android.view.View;
import com.zalteno.data.model.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DeviceModel_ extends DeviceModel implements GeneratedModel<DeviceModel.Holder>, DeviceModelBuilder {
  /**
   * Optional hook stored by onBind and fired from handlePostBind once the view has been bound;
   * while it is null, binding calls nothing extra. The three fields below work the same way for
   * unbind and the two visibility callbacks.
   */
  private OnModelBoundListener<DeviceModel_, DeviceModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeviceModel_, DeviceModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeviceModel_, DeviceModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeviceModel_, DeviceModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent add runs first, then addWithDebugValidation notes this controller and the model's
    // current hashCode, which the checks in handlePreBind and handlePostBind compare against
    // later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeviceModel.Holder object,
      final int position) {
    // Runs just before the view is bound: if any setter changed the model after addTo, its
    // hashCode no longer matches the recorded one and Epoxy throws with this message and the
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeviceModel.Holder object, int position) {
    // The listener sees a fully bound holder; the check after it then catches bind code or
    // listener code that changed the model during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeviceModel_ onBind(OnModelBoundListener<DeviceModel_, DeviceModel.Holder> listener) {
    // onMutation comes before the write on every setter here, so Epoxy can reject a change to a
    // model that was already added to a controller instead of letting it drift from what was
    // diffed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeviceModel.Holder object) {
    // The parent unbinds first, so the unbound listener runs after the model's own cleanup of the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeviceModel_ onUnbind(OnModelUnboundListener<DeviceModel_, DeviceModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DeviceModel.Holder object) {
    // Unlike unbind, the listener here runs before the parent's own visibility handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeviceModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeviceModel_, DeviceModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DeviceModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeviceModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DeviceModel_, DeviceModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeviceModel_ forPlayback(boolean forPlayback) {
    onMutation();
    super.setForPlayback(forPlayback);
    return this;
  }

  public boolean forPlayback() {
    return super.getForPlayback();
  }

  @Override
  public DeviceModel_ device(Device device) {
    onMutation();
    super.setDevice(device);
    return this;
  }

  public Device device() {
    return super.getDevice();
  }

  @Override
  public DeviceModel_ viewing(boolean viewing) {
    onMutation();
    super.setViewing(viewing);
    return this;
  }

  public boolean viewing() {
    return super.getViewing();
  }

  @Override
  public DeviceModel_ action(Function0<Unit> action) {
    onMutation();
    // action goes into the field directly instead of through a setter as the other properties do,
    // but onMutation still guards it.
    this.action = action;
    return this;
  }

  public Function0<Unit> action() {
    return action;
  }

  @Override
  public DeviceModel_ onStartDrag(Function1<? super View, Unit> onStartDrag) {
    onMutation();
    super.setOnStartDrag(onStartDrag);
    return this;
  }

  public Function1<? super View, Unit> onStartDrag() {
    return super.getOnStartDrag();
  }

  @Override
  public DeviceModel_ id(long id) {
    // Each id and layout overload only hands off to EpoxyModel and narrows the return type, so a
    // chain like id(...).device(...) keeps the DeviceModel_ type; none of them calls onMutation
    // here.
    super.id(id);
    return this;
  }

  @Override
  public DeviceModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeviceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeviceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeviceModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public DeviceModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeviceModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeviceModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeviceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeviceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeviceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DeviceModel.Holder createNewHolder(ViewParent parent) {
    // Holder is an inner class of DeviceModel, so it needs an enclosing model instance; the holder
    // made here keeps a reference to this model.
    return this.new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout whenever layout(int) was not given one.
    return com.zalteno.R.layout.device_view;
  }

  @Override
  public DeviceModel_ reset() {
    // Puts every listener and property back to its default, false flags and null device and
    // callbacks, before EpoxyModel.reset clears the base state, so a reused model carries nothing
    // over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setForPlayback(false);
    super.setDevice(null);
    super.setViewing(false);
    this.action = null;
    super.setOnStartDrag(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceModel_)) return false;
    if (!super.equals(o)) return false;
    DeviceModel_ that = (DeviceModel_) o;
    // Listeners are compared only by being set or not: swapping one callback for another keeps two
    // models equal, so a new lambda alone does not make the diff rebind the row.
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
    if (super.getForPlayback() != that.getForPlayback()) {
      return false;
    }
    // The device is the only property compared by value with equals; two null devices count as
    // equal.
    if (super.getDevice() != null ? !super.getDevice().equals(that.getDevice()) : that.getDevice() != null) {
      return false;
    }
    if (super.getViewing() != that.getViewing()) {
      return false;
    }
    if ((action == null) != (that.action == null)) {
      return false;
    }
    if ((super.getOnStartDrag() == null) != (that.getOnStartDrag() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals term by term so that equal models hash alike. Each step is 31 * result +
    // term; for example, flipping viewing from false to true adds 1 at its step and the two later
    // steps multiply that by 31 each, so the final hash differs by 961, with int overflow
    // wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (super.getForPlayback() ? 1 : 0);
    result = 31 * result + (super.getDevice() != null ? super.getDevice().hashCode() : 0);
    result = 31 * result + (super.getViewing() ? 1 : 0);
    result = 31 * result + (action != null ? 1 : 0);
    result = 31 * result + (super.getOnStartDrag() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three plain properties are printed; the callbacks are left out, and EpoxyModel's
    // own text follows the closing brace.
    return "DeviceModel_{"
        + "forPlayback=" + super.getForPlayback()
        + ", device=" + super.getDevice()
        + ", viewing=" + super.getViewing()
        + "}"
        + super.toString();
  }
}
