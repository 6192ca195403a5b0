/*
 * Epoxy model for the camera license message, extending CameraLicenseMessageModel with chainable
 * setters for the account stat, two callbacks and four lifecycle listeners. Every property setter
 * calls onMutation before writing. addTo records the model's state so the pre-bind and post-bind
 * hooks can check that nothing changed since, which is why equals and hashCode cover every
 * property. Bind, unbind and visibility calls from Epoxy pass through here and invoke the matching
 * listener when one is set. reset puts all of it back to null.
 */
package com.zalteno.ui.livestream.adddevice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalteno.base.views.ViewBindingHolder;
import com.zalteno.data.model.AccountStat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CameraLicenseMessageModel_ extends CameraLicenseMessageModel
        implements GeneratedModel<ViewBindingHolder>, CameraLicenseMessageModelBuilder {
    /**
     * Listeners are stored per model. Each stays null until its setter is called, and the hooks
     * below skip null ones.
     */
    private OnModelBoundListener<CameraLicenseMessageModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CameraLicenseMessageModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CameraLicenseMessageModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CameraLicenseMessageModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public CameraLicenseMessageModel_() {
        super();
    }


    /**
     * addWithDebugValidation runs after the normal add. It is where Epoxy keeps the state at add
     * time that the validate calls in handlePreBind and handlePostBind compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final ViewBindingHolder object, final int position) {
        // Runs before binding and compares the current state with the one recorded in addTo, so
        // setters called after adding are caught here.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {

        // The bound listener runs before the second check, so a listener that changes the model is
        // also caught by it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public CameraLicenseMessageModel_ onBind(
            OnModelBoundListener<CameraLicenseMessageModel_, ViewBindingHolder> listener) {
        // Each property and listener setter calls onMutation first, so Epoxy can flag changes to a
        // model that has already been added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void unbind(ViewBindingHolder object) {
        // The base unbind runs first, and only then does the listener see the holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CameraLicenseMessageModel_ onUnbind(
            OnModelUnboundListener<CameraLicenseMessageModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void onVisibilityStateChanged(int visibilityState,
            final ViewBindingHolder object) {
        // Unlike unbind, the listener here is told before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CameraLicenseMessageModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CameraLicenseMessageModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final ViewBindingHolder object) {
        // Same order as the state callback: the listener runs first, then the base class.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CameraLicenseMessageModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CameraLicenseMessageModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Stored through the base setter rather than a field declared here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public CameraLicenseMessageModel_ accountStat(AccountStat accountStat) {
        onMutation();
        super.setAccountStat(accountStat);
        return this;
    }

    /**
     * Getter paired with the setter above; onUpgrade and action have the same pairing below.
     */
    public AccountStat accountStat() {
        return super.getAccountStat();
    }

    @Override
    public CameraLicenseMessageModel_ onUpgrade(
            Function0<Unit> onUpgrade) {
        onMutation();
        // onUpgrade and action are fields inherited from the base class and are assigned directly.
        this.onUpgrade = onUpgrade;
        return this;
    }

    public Function0<Unit> onUpgrade() {
        return onUpgrade;
    }

    @Override
    public CameraLicenseMessageModel_ action(Function0<Unit> action) {
        onMutation();
        this.action = action;
        return this;
    }

    public Function0<Unit> action() {
        return action;
    }

    /**
     * The id, layout, spanSizeOverride, show and hide overrides only call the base method and
     * return this typed as CameraLicenseMessageModel_, which keeps chained calls on this class.
     */
    @Override
    public CameraLicenseMessageModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CameraLicenseMessageModel_ reset() {
        // Clears the four listeners and the three properties, then lets the base class reset its
        // own state; the same instance is returned for chaining.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setAccountStat(null);
        this.onUpgrade = null;
        this.action = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Base properties must also match, through super.equals.
        if (!(o instanceof CameraLicenseMessageModel_)) return false;
        if (!super.equals(o)) return false;
        CameraLicenseMessageModel_ that = (CameraLicenseMessageModel_) o;
        // Listeners count only by presence, so two models with different non-null bound listeners
        // are still equal.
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
        // accountStat() and getAccountStat() read the same value, and null on both sides counts as
        // equal.
        if (accountStat() != null ? !getAccountStat().equals(that.getAccountStat()) : that.getAccountStat() != null) {
            return false;
        }
        // Callbacks are compared with their own equals, so a different callback object that does
        // not override equals makes the models unequal.
        if (onUpgrade != null ? !onUpgrade.equals(that.onUpgrade) : that.onUpgrade != null) {
            return false;
        }
        if (action != null ? !action.equals(that.action) : that.action != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the fields hashed here are exactly the ones equals compares.
        int result = super.hashCode();
        // Each listener step multiplies by 31 and adds 1 if the listener is set, 0 if not. With a
        // base hash of 2 and only the bound listener set, the first step gives 31*2+1 = 63 and the
        // next gives 63*31 = 1953; larger results can wrap past the int range without error.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Null properties contribute 0, matching how equals treats two nulls as equal.
        result = 31 * result + (accountStat() != null ? getAccountStat().hashCode() : 0);
        result = 31 * result + (onUpgrade != null ? onUpgrade.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only accountStat is printed, followed by the base class's string; listeners and
        // callbacks are left out.
        return "CameraLicenseMessageModel_{" +
                "accountStat=" + getAccountStat() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when layout(int) has not been called.
        return com.zalteno.R.layout.message_camera_license_view;
    }
}
