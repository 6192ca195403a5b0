/*
 * Declares the chainable setters for the no-camera-license row model; its only own property is the
 * action callback, and its holder type is ViewBindingHolder. Each method returns the builder, and
 * NoCameraLicenseModel_ fulfils them by returning itself.
 */
package com.zalteno.ui.livestream.adddevice;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.zalteno.base.views.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EpoxyBuildScope tags this interface as a scope for Epoxy's Kotlin model-building extensions.
 */
@EpoxyBuildScope
public interface NoCameraLicenseModelBuilder {
  NoCameraLicenseModelBuilder id(long id);

  NoCameraLicenseModelBuilder id(long id1, long id2);

  NoCameraLicenseModelBuilder id(CharSequence key);

  NoCameraLicenseModelBuilder id(CharSequence key, long id);

  NoCameraLicenseModelBuilder id(CharSequence key, CharSequence... others);

  NoCameraLicenseModelBuilder id(Number... ids);

  NoCameraLicenseModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  NoCameraLicenseModelBuilder onBind(OnModelBoundListener<NoCameraLicenseModel_, ViewBindingHolder> listener);

  NoCameraLicenseModelBuilder onUnbind(OnModelUnboundListener<NoCameraLicenseModel_, ViewBindingHolder> listener);

  NoCameraLicenseModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoCameraLicenseModel_, ViewBindingHolder> listener);

  NoCameraLicenseModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoCameraLicenseModel_, ViewBindingHolder> listener);

  /**
   * The row's single settable property; leaving it null is a distinct state that equals and
   * hashCode in NoCameraLicenseModel_ tell apart from a set callback.
   */
  NoCameraLicenseModelBuilder action(Function0<Unit> action);

  NoCameraLicenseModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
