/*
 * Epoxy model for the notification list header that adds optional lifecycle and visibility
 * listeners and a header string on top of HeaderNotificationView. Setters call onMutation before
 * storing a value. addTo records the model and its hash with the controller, and handlePreBind and
 * handlePostBind then check that the hash has not moved since that add. equals and hashCode cover
 * the header text but only whether each listener is set. reset clears all of this state so the
 * instance can be configured again.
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

/**
 * Acts as both the model and its builder: each builder setter is overridden to return this
 * concrete type, so chained calls keep access to members such as the header() getter.
 */
public class HeaderNotificationView_ extends HeaderNotificationView implements GeneratedModel<ViewBindingHolder>, HeaderNotificationViewBuilder {
  /**
   * Listener fields stay null until set through the matching builder method; each callback site
   * checks for null first, so an unset listener is skipped.
   */
  private OnModelBoundListener<HeaderNotificationView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderNotificationView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderNotificationView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderNotificationView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add so that Epoxy records this controller and the model's current
    // hashCode; both validate calls below compare against that recorded hash.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before the view is bound: if a setter changed the header or a listener's presence after
    // addTo, the hash differs and Epoxy's debug validation reports this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs after binding and before the second check, so changes made by the
    // listener itself are caught by the same check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderNotificationView_ onBind(OnModelBoundListener<HeaderNotificationView_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment, so if Epoxy rejects a change to an already added
    // model, the field is left untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbind runs first, so the listener is called only after the base model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderNotificationView_ onUnbind(OnModelUnboundListener<HeaderNotificationView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    // Here the listener is notified before the superclass handler, the reverse of the order used
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeaderNotificationView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderNotificationView_, ViewBindingHolder> listener) {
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
  public HeaderNotificationView_ onVisibilityChanged(OnModelVisibilityChangedListener<HeaderNotificationView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderNotificationView_ header(String header) {
    onMutation();
    // Writes the inherited header field directly; because header feeds equals and hashCode, a
    // different string makes Epoxy's diff treat the row as changed.
    this.header = header;
    return this;
  }

  /**
   * Plain getter with no side effects; it does not call onMutation.
   */
  public String header() {
    return header;
  }

  @Override
  public HeaderNotificationView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderNotificationView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderNotificationView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderNotificationView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderNotificationView_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public HeaderNotificationView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderNotificationView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderNotificationView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderNotificationView_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderNotificationView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderNotificationView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout(...) call has replaced it.
    return com.zalteno.R.layout.header_nofification_view;
  }

  @Override
  public HeaderNotificationView_ reset() {
    // The four listeners and header are cleared before the superclass reset, leaving the model as
    // if freshly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.header = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderNotificationView_)) return false;
    if (!super.equals(o)) return false;
    HeaderNotificationView_ that = (HeaderNotificationView_) o;
    // Listeners are compared only by whether they are set: two models with different non-null
    // bound listeners still count as equal here, so new lambda instances made on each build do not
    // mark the row as changed.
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
    // Null-safe comparison: two null headers are equal, and a null header never equals a non-null
    // one.
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with super.hashCode() = h, only onBind set and a null header, the steps give
    // 31h+1, then 961h+31, 29791h+961, 923521h+29791, and finally 28629151h+923521; int arithmetic
    // wraps on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The header value is printed first, followed by the superclass description.
    return "HeaderNotificationView_{"
        + "header=" + header
        + "}"
        + super.toString();
  }
}
