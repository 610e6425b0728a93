/*
 * Holds a news banner model, two analytics interfaces and non-null references to a banner's root
 * layout and four text views, for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.model.NewsBannerModel;

public abstract class NewsBannerBindingBase extends ViewDataBinding {

    protected NewsBannerModel newsBanner;

    /**
     * analytics and contentsAnalytics are separate interfaces kept in separate fields, and this
     * class never calls either of them.
     */
    protected AnalyticsInterface analytics;

    protected AnalyticsContentsInterface contentsAnalytics;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView countText;

    protected NewsBannerBindingBase(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText
            , AppCompatTextView countText) {
        // The five views are stored exactly as passed, so each argument must be the view meant for
        // the field in the same position: root layout, then title, subtitle, date and count.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
    }

}
