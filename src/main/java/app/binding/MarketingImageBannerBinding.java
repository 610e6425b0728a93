/*
 * Binds a marketing banner of one image and three texts to five nullable variables: the banner
 * data, a UI event handler, two analytics interfaces and an array of trace models. Each variable
 * has an abstract setter for the subclass to implement and a plain getter that returns the
 * protected field, so a getter reflects a setter only when the implementation writes that field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.MarketingImageBanner;

import app.ui.base.UiEvents;

public abstract class MarketingImageBannerBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    protected MarketingImageBannerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected MarketingImageBanner banner;
    /**
     * Abstract; the implementation decides whether setting the banner marks bindings dirty and
     * schedules a rebind.
     */
    public abstract void setBanner(@Nullable MarketingImageBanner banner);
    /**
     * Returns null until a banner is stored, since the field has no initializer.
     */
    public MarketingImageBanner getBanner() {
        return banner;
    }
    @Nullable
    protected UiEvents actionHandler;
    public abstract void setActionHandler(@Nullable UiEvents actionHandler);
    @Nullable
    protected AnalyticsInterface analytics;
    public abstract void setAnalytics(@Nullable AnalyticsInterface analytics);
    @Nullable
    protected AnalyticsContentsInterface analyticsContents;
    public abstract void setAnalyticsContents(@Nullable AnalyticsContentsInterface analyticsContents);
    @Nullable
    protected TraceModel[] traces;
    public abstract void setTraces(@Nullable TraceModel[] traces);
    // endregion

    public UiEvents getActionHandler() {
        return actionHandler;
    }

    public AnalyticsInterface getAnalytics() {
        return analytics;
    }

    public AnalyticsContentsInterface getAnalyticsContents() {
        return analyticsContents;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements reach the field
     * this binding holds.
     */
    public TraceModel[] getTraces() {
        return traces;
    }
}
