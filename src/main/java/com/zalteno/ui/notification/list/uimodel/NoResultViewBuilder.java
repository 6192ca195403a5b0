/*
 * Declares the chained setters that configure the empty-result row of the notification list: id,
 * layout, the four listener types, message text and grid span. NoResultView_ implements each
 * setter and returns itself so calls chain.
 */
package com.zalteno.ui.notification.list.uimodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;

/**
 * DSL marker so that, in nested Kotlin builder lambdas, only the innermost builder's setters are
 * reachable implicitly.
 */
@EpoxyBuildScope
public interface NoResultViewBuilder {
  NoResultViewBuilder id(long id);

  NoResultViewBuilder id(long id1, long id2);

  NoResultViewBuilder id(CharSequence key);

  NoResultViewBuilder id(CharSequence key, long id);

  NoResultViewBuilder id(CharSequence key, CharSequence... others);

  NoResultViewBuilder id(Number... ids);

  NoResultViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  NoResultViewBuilder onBind(OnModelBoundListener<NoResultView_, ViewBindingHolder> listener);

  NoResultViewBuilder onUnbind(OnModelUnboundListener<NoResultView_, ViewBindingHolder> listener);

  NoResultViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoResultView_, ViewBindingHolder> listener);

  NoResultViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoResultView_, ViewBindingHolder> listener);

  /**
   * Sets the text of the no-result row; the implementation stores it through the base model's
   * setter.
   */
  NoResultViewBuilder message(String message);

  NoResultViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
