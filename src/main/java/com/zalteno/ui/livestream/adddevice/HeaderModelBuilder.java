/*
 * Declares the chainable setters a header row model offers to Epoxy's builder code; each method
 * returns the builder so calls chain, and HeaderModel_ fulfils them by returning itself.
 */
package com.zalteno.ui.livestream.adddevice;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * EpoxyBuildScope marks this interface as a builder scope for Epoxy's Kotlin model-building
 * extensions.
 */
@EpoxyBuildScope
public interface HeaderModelBuilder {
  HeaderModelBuilder id(long id);

  HeaderModelBuilder id(long id1, long id2);

  HeaderModelBuilder id(CharSequence key);

  HeaderModelBuilder id(CharSequence key, long id);

  HeaderModelBuilder id(CharSequence key, CharSequence... others);

  HeaderModelBuilder id(Number... ids);

  /**
   * The annotation lets lint flag a value that is not a layout resource id.
   */
  HeaderModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  HeaderModelBuilder onBind(OnModelBoundListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder onUnbind(OnModelUnboundListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder name(String name);

  HeaderModelBuilder expand(boolean expand);

  HeaderModelBuilder action(Function0<Unit> action);

  /**
   * Takes a one-argument callback; the ? super Boolean bound lets a function over any supertype of
   * Boolean, such as one taking Any, be passed in.
   */
  HeaderModelBuilder onChangeExpand(Function1<? super Boolean, Unit> onChangeExpand);

  HeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
