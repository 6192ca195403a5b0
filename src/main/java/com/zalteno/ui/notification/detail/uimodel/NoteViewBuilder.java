/*
 * Chainable setters for the note model, implemented by NoteView_, which narrows each return type
 * to NoteView_.
 */
package com.zalteno.ui.notification.detail.uimodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;
import com.zalteno.data.model.NotesItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface NoteViewBuilder {
  NoteViewBuilder id(long id);

  NoteViewBuilder id(long id1, long id2);

  NoteViewBuilder id(CharSequence key);

  NoteViewBuilder id(CharSequence key, long id);

  NoteViewBuilder id(CharSequence key, CharSequence... others);

  NoteViewBuilder id(Number... ids);

  NoteViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  NoteViewBuilder onBind(OnModelBoundListener<NoteView_, ViewBindingHolder> listener);

  NoteViewBuilder onUnbind(OnModelUnboundListener<NoteView_, ViewBindingHolder> listener);

  NoteViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoteView_, ViewBindingHolder> listener);

  NoteViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoteView_, ViewBindingHolder> listener);

  /**
   * Sets the model's NotesItem; NoteView_ compares it with equals, so a note not equal to the
   * previous one makes the model differ.
   */
  NoteViewBuilder notesItem(NotesItem notesItem);

  /**
   * Sets the no-argument callback; it is also part of equality, so a new Function0 instance
   * without its own equals makes the model differ on each build.
   */
  NoteViewBuilder action(Function0<Unit> action);

  NoteViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
