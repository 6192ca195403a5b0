/*
 * Epoxy model for a note row: extends NoteView with optional lifecycle listeners and setters for
 * notesItem and action. addTo records the model's state, handlePreBind and handlePostBind check it
 * has not changed, and every setter calls onMutation before writing. equals and hashCode compare
 * notesItem and action by value but listeners only by presence; reset nulls all six fields before
 * the parent's reset.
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
import com.zalteno.data.model.NotesItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NoteView_ extends NoteView implements GeneratedModel<ViewBindingHolder>, NoteViewBuilder {
  /**
   * Called from handlePostBind after binding; null means no callback.
   */
  private OnModelBoundListener<NoteView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the parent has unbound.
   */
  private OnModelUnboundListener<NoteView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NoteView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NoteView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the controller already holds this model when its state is
    // recorded.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if any setter changed the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a change made inside it fails that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoteView_ onBind(OnModelBoundListener<NoteView_, ViewBindingHolder> listener) {
    // onMutation precedes the write, so a model already added to a controller can be rejected
    // before its listener changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent unbinds first; the listener then runs with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NoteView_ onUnbind(OnModelUnboundListener<NoteView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    // The listener is told before the parent handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoteView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoteView_, ViewBindingHolder> listener) {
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
  public NoteView_ onVisibilityChanged(OnModelVisibilityChangedListener<NoteView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoteView_ notesItem(NotesItem notesItem) {
    // notesItem is declared in NoteView; this writes it directly after the mutation check.
    onMutation();
    this.notesItem = notesItem;
    return this;
  }

  /**
   * Plain getter; reads the field without a mutation check.
   */
  public NotesItem notesItem() {
    return notesItem;
  }

  @Override
  public NoteView_ action(Function0<Unit> action) {
    // action is also a NoteView field; storing a new Function0 changes equality, see equals.
    onMutation();
    this.action = action;
    return this;
  }

  public Function0<Unit> action() {
    return action;
  }

  @Override
  public NoteView_ id(long id) {
    // This and the following id, layout and spanSizeOverride overrides delegate to EpoxyModel and
    // only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public NoteView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoteView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoteView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoteView_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public NoteView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoteView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoteView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NoteView_ show() {
    super.show();
    return this;
  }

  @Override
  public NoteView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoteView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called.
    return com.zalteno.R.layout.note_view;
  }

  @Override
  public NoteView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The two data fields are nulled along with the listeners, so a reset model holds no note or
    // callback until the setters run again.
    this.notesItem = null;
    this.action = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoteView_)) return false;
    // The parent's equality is checked first; a mismatch there ends the check.
    if (!super.equals(o)) return false;
    NoteView_ that = (NoteView_) o;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves the models equal.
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
    // notesItem is compared with its own equals; two nulls count as equal, one null against a
    // non-null does not.
    if (notesItem != null ? !notesItem.equals(that.notesItem) : that.notesItem != null) {
      return false;
    }
    // action uses equals too; a Function0 without its own equals compares by identity, so a new
    // instance on each build makes the models unequal and the row rebinds.
    if (action != null ? !action.equals(that.action) : that.action != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners add 1 or 0, data fields add their hash or 0 for null, each folded in with factor
    // 31; with parent hash h, no listeners and both data fields null, the result is 887503681*h,
    // wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (notesItem != null ? notesItem.hashCode() : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only notesItem is printed; action and the listeners are left out.
    return "NoteView_{"
        + "notesItem=" + notesItem
        + "}"
        + super.toString();
  }
}
