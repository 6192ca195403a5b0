/*
 * Fluent builder contract for the camera license message model, implemented by
 * CameraLicenseMessageModel_. Every setter returns the builder, so calls can be chained.
 */
package com.zalteno.ui.livestream.adddevice;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalteno.base.views.ViewBindingHolder;
import com.zalteno.data.model.AccountStat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link CameraLicenseMessageModel_} instances.
 */
@EpoxyBuildScope
public interface CameraLicenseMessageModelBuilder {

    /**
     * The six id overloads set the Epoxy model id from longs, keys or a mix of both; Epoxy uses
     * the id to match models across rebuilds.
     */
    CameraLicenseMessageModelBuilder id(long id);

    CameraLicenseMessageModelBuilder id(long id1, long id2);

    CameraLicenseMessageModelBuilder id(CharSequence key);

    CameraLicenseMessageModelBuilder id(CharSequence key, long id);

    CameraLicenseMessageModelBuilder id(CharSequence key1, CharSequence ... key2);

    CameraLicenseMessageModelBuilder id(Number ... ids);

    /**
     * Replaces the default layout resource with the given one.
     */
    CameraLicenseMessageModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    /**
     * The four listener setters take callbacks that receive the model and its ViewBindingHolder.
     * Passing null clears a listener, because the implementation checks for null before calling
     * it.
     */
    CameraLicenseMessageModelBuilder onBind(OnModelBoundListener<CameraLicenseMessageModel_, ViewBindingHolder> listener);

    CameraLicenseMessageModelBuilder onUnbind(OnModelUnboundListener<CameraLicenseMessageModel_, ViewBindingHolder> listener);

    CameraLicenseMessageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CameraLicenseMessageModel_, ViewBindingHolder> listener);

    CameraLicenseMessageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CameraLicenseMessageModel_, ViewBindingHolder> listener);

    CameraLicenseMessageModelBuilder accountStat(AccountStat accountStat);

    /**
     * onUpgrade and action are Kotlin no-argument callbacks stored on the model.
     */
    CameraLicenseMessageModelBuilder onUpgrade(Function0<Unit> onUpgrade);

    CameraLicenseMessageModelBuilder action(Function0<Unit> action);

    /**
     * Sets the callback that decides how many grid spans the item takes.
     */
    CameraLicenseMessageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
