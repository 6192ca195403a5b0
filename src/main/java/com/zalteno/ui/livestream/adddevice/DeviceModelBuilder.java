/*
 * Fluent builder contract for the device list item model, implemented by DeviceModel_. Each setter
 * returns the builder for chaining, and the listeners receive DeviceModel.Holder rather than a
 * view-binding holder.
 */
package com.zalteno.ui.livestream.adddevice;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalteno.data.model.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link DeviceModel_} instances.
 */
@EpoxyBuildScope
public interface DeviceModelBuilder {

    /**
     * Six overloads set the Epoxy model id from longs, character sequences or numbers.
     */
    DeviceModelBuilder id(long id);

    DeviceModelBuilder id(long id1, long id2);

    DeviceModelBuilder id(CharSequence key);

    DeviceModelBuilder id(CharSequence key, long id);

    DeviceModelBuilder id(CharSequence key1, CharSequence ... key2);

    DeviceModelBuilder id(Number ... ids);

    DeviceModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    /**
     * The lifecycle listeners are typed to DeviceModel_ and its own Holder class.
     */
    DeviceModelBuilder onBind(OnModelBoundListener<DeviceModel_, DeviceModel.Holder> listener);

    DeviceModelBuilder onUnbind(OnModelUnboundListener<DeviceModel_, DeviceModel.Holder> listener);

    DeviceModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeviceModel_, DeviceModel.Holder> listener);

    DeviceModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeviceModel_, DeviceModel.Holder> listener);

    /**
     * device takes the item's Device, while viewing and forPlayback are primitive booleans, so
     * they always hold a value.
     */
    DeviceModelBuilder device(Device device);

    DeviceModelBuilder viewing(boolean viewing);

    DeviceModelBuilder forPlayback(boolean forPlayback);

    DeviceModelBuilder action(Function0<Unit> action);

    /**
     * Unlike the no-argument action, this callback takes a View.
     */
    DeviceModelBuilder onStartDrag(Function1<? super View, Unit> onStartDrag);

    /**
     * Controls how many grid spans the item takes.
     */
    DeviceModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
