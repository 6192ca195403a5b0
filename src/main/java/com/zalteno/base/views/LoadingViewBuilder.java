/*
 * Chainable setup calls for a LoadingView_ row, which implements every one of them: ids for
 * diffing, the layout, the bind, unbind and visibility listeners, and span size. Each call returns
 * the builder, so a row is set up in one chained expression.
 */
package com.zalteno.base.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

@EpoxyBuildScope
public interface LoadingViewBuilder {
  LoadingViewBuilder id(long id);

  LoadingViewBuilder id(long id1, long id2);

  LoadingViewBuilder id(CharSequence key);

  LoadingViewBuilder id(CharSequence key, long id);

  LoadingViewBuilder id(CharSequence key, CharSequence... others);

  LoadingViewBuilder id(Number... ids);

  /**
   * Replaces the default loading layout that LoadingView_ otherwise uses; the int must be a layout
   * resource.
   */
  LoadingViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  LoadingViewBuilder onBind(OnModelBoundListener<LoadingView_, ViewBindingHolder> listener);

  LoadingViewBuilder onUnbind(OnModelUnboundListener<LoadingView_, ViewBindingHolder> listener);

  LoadingViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingView_, ViewBindingHolder> listener);

  LoadingViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingView_, ViewBindingHolder> listener);

  LoadingViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
