/*
 * Concrete Epoxy model for a header row, inflated from header_view unless another layout is set.
 * Its setters run onMutation before writing through HeaderModel's setters and hand back this, so
 * chains work and Epoxy can catch edits made after the model joined a controller. After addTo, the
 * pre- and post-bind hooks compare hashCode with the recorded value, and the four optional
 * listener fields are invoked around bind, unbind and visibility events. equals and hashCode,
 * which Epoxy's diffing relies on, compare name by value, expand directly and the callbacks only
 * by presence.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class HeaderModel_ extends HeaderModel implements GeneratedModel<HeaderModel.Holder>, HeaderModelBuilder {
  /**
   * Hook set through onBind and called from handlePostBind after binding; null skips it. The next
   * three fields serve unbind and the two visibility events the same way.
   */
  private OnModelBoundListener<HeaderModel_, HeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderModel_, HeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderModel_, HeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation must follow the parent add: it notes the controller and the current
    // hashCode that both bind-time checks later compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderModel.Holder object,
      final int position) {
    // Fires before binding; a model edited since addTo has a different hashCode and makes Epoxy
    // throw with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeaderModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener so a change made by the bind step or by the listener itself is
    // also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderModel_ onBind(OnModelBoundListener<HeaderModel_, HeaderModel.Holder> listener) {
    // Each setter calls onMutation before storing, so a model already in a controller is refused
    // instead of changed behind the diff.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderModel.Holder object) {
    // The listener runs only after the parent's unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderModel_ onUnbind(OnModelUnboundListener<HeaderModel_, HeaderModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HeaderModel.Holder object) {
    // The listener is told before the parent handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HeaderModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HeaderModel_, HeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public HeaderModel_ expand(boolean expand) {
    onMutation();
    super.setExpand(expand);
    return this;
  }

  public boolean expand() {
    return super.getExpand();
  }

  @Override
  public HeaderModel_ action(Function0<Unit> action) {
    onMutation();
    // action is stored straight into the field, not through a setter, after the same onMutation
    // guard.
    this.action = action;
    return this;
  }

  public Function0<Unit> action() {
    return action;
  }

  @Override
  public HeaderModel_ onChangeExpand(Function1<? super Boolean, Unit> onChangeExpand) {
    onMutation();
    super.setOnChangeExpand(onChangeExpand);
    return this;
  }

  public Function1<? super Boolean, Unit> onChangeExpand() {
    return super.getOnChangeExpand();
  }

  @Override
  public HeaderModel_ id(long id) {
    // The id, layout, span and show overloads just delegate to EpoxyModel and return this as
    // HeaderModel_ so chained calls keep this type; they do not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public HeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public HeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HeaderModel.Holder createNewHolder(ViewParent parent) {
    // Holder is an inner class of HeaderModel, so creating it needs this model as the enclosing
    // instance, and the holder keeps that reference.
    return this.new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Applied whenever no layout was passed to layout(int).
    return com.zalteno.R.layout.header_view;
  }

  @Override
  public HeaderModel_ reset() {
    // Clears all listeners, sets name and callbacks to null and expand to false, then lets
    // EpoxyModel.reset clear the base state, so nothing survives into the model's next use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName(null);
    super.setExpand(false);
    this.action = null;
    super.setOnChangeExpand(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderModel_ that = (HeaderModel_) o;
    // Listeners count only as set or unset: two headers with different callbacks stay equal, so a
    // fresh lambda alone causes no rebind.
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
    // The name is compared by value; two null names are equal.
    if (super.getName() != null ? !super.getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (super.getExpand() != that.getExpand()) {
      return false;
    }
    if ((action == null) != (that.action == null)) {
      return false;
    }
    if ((super.getOnChangeExpand() == null) != (that.getOnChangeExpand() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built from the same terms as equals. Each step is 31 * result + term; expand true instead of
    // false adds 1 at its step, and the action and onChangeExpand steps multiply it by 31 twice,
    // so the final hash shifts by 961, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (super.getName() != null ? super.getName().hashCode() : 0);
    result = 31 * result + (super.getExpand() ? 1 : 0);
    result = 31 * result + (action != null ? 1 : 0);
    result = 31 * result + (super.getOnChangeExpand() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints name and expand only; callbacks are omitted and EpoxyModel's description comes after
    // the closing brace.
    return "HeaderModel_{"
        + "name=" + super.getName()
        + ", expand=" + super.getExpand()
        + "}"
        + super.toString();
  }
}
