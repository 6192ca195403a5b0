/*
 * Chainable setup calls for a SpaceView_ row, which implements every one of them: ids for diffing,
 * the layout, the bind, unbind and visibility listeners, the spaceDp value and span size. Each
 * call returns the builder, so the whole row is set up in one chained expression.
 */
package com.zalteno.base.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

@EpoxyBuildScope
public interface SpaceViewBuilder {
  SpaceViewBuilder id(long id);

  SpaceViewBuilder id(long id1, long id2);

  SpaceViewBuilder id(CharSequence key);

  SpaceViewBuilder id(CharSequence key, long id);

  SpaceViewBuilder id(CharSequence key, CharSequence... others);

  SpaceViewBuilder id(Number... ids);

  SpaceViewBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  SpaceViewBuilder onBind(OnModelBoundListener<SpaceView_, ViewBindingHolder> listener);

  SpaceViewBuilder onUnbind(OnModelUnboundListener<SpaceView_, ViewBindingHolder> listener);

  SpaceViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceView_, ViewBindingHolder> listener);

  SpaceViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpaceView_, ViewBindingHolder> listener);

  /**
   * Sets SpaceView's spaceDp, which SpaceView_ counts in equals and hashCode, so a new value makes
   * the row count as changed.
   */
  SpaceViewBuilder spaceDp(int spaceDp);

  SpaceViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
