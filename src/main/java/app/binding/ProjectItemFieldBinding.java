package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import app.ui.base.UiEvents;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.ProjectSummary;

/** Generated-binding base for the layout that ProjectItemBinding binds: its views and variables. */
public abstract class ProjectItemFieldBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final AppCompatTextView titleText;

    @Nullable
    protected AnalyticsInterface mAnalytics;

    @Nullable
    protected AnalyticsContentsInterface mContents;

    @Nullable
    protected UiEvents mListener;

    @Nullable
    protected ProjectSummary mSummary;

    @Nullable
    protected TraceModel mTrace;

    protected ProjectItemFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView,
            LinearLayout textLayout,
            AppCompatTextView progressText,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textLayout = textLayout;
        this.progressText = progressText;
        this.titleText = titleText;
    }

    public abstract void setAnalytics(@Nullable AnalyticsInterface analytics);

    @Nullable
    public AnalyticsInterface getAnalytics() {
        return mAnalytics;
    }

    public abstract void setContents(@Nullable AnalyticsContentsInterface contents);

    @Nullable
    public AnalyticsContentsInterface getContents() {
        return mContents;
    }

    public abstract void setListener(@Nullable UiEvents listener);

    @Nullable
    public UiEvents getListener() {
        return mListener;
    }

    public abstract void setSummary(@Nullable ProjectSummary summary);

    @Nullable
    public ProjectSummary getSummary() {
        return mSummary;
    }

    public abstract void setTrace(@Nullable TraceModel trace);

    @Nullable
    public TraceModel getTrace() {
        return mTrace;
    }
}
