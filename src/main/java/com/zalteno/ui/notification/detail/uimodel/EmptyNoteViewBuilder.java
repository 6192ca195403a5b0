/*
 * Chainable setters for the empty-note model; EmptyNoteView_ implements them with return type
 * EmptyNoteView_, so a chain keeps the concrete type.
 */
package com.zalteno.ui.notification.detail.uimodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;

@EpoxyBuildScope
public interface EmptyNoteViewBuilder {
  /**
   * Each id overload sets the model's stable id, which Epoxy uses to match models between builds,
   * so ids should be distinct within one controller.
   */
  EmptyNoteViewBuilder id(long id);

  EmptyNoteViewBuilder id(long id1, long id2);

  EmptyNoteViewBuilder id(CharSequence key);

  EmptyNoteViewBuilder id(CharSequence key, long id);

  EmptyNoteViewBuilder id(CharSequence key, CharSequence... others);

  EmptyNoteViewBuilder id(Number... ids);

  /**
   * Replaces the layout from getDefaultLayout; the annotation restricts the argument to layout
   * resource ids.
   */
  EmptyNoteViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  EmptyNoteViewBuilder onBind(OnModelBoundListener<EmptyNoteView_, ViewBindingHolder> listener);

  EmptyNoteViewBuilder onUnbind(OnModelUnboundListener<EmptyNoteView_, ViewBindingHolder> listener);

  EmptyNoteViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyNoteView_, ViewBindingHolder> listener);

  EmptyNoteViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyNoteView_, ViewBindingHolder> listener);

  EmptyNoteViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
