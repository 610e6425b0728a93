package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import app.ui.base.UiEvents;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.ProjectSummaryObservable;

/** Generated-binding base for the layout that ProjectObservableItemBinding binds: its views and variables. */
public abstract class ProjectObservableItemFieldBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView categoryView;

    @Nullable
    protected AnalyticsInterface mAnalytics;

    @Nullable
    protected AnalyticsContentsInterface mContentsHandler;

    @Nullable
    protected ProjectSummaryObservable mProject;

    @Nullable
    protected UiEvents mTracker;

    @Nullable
    protected TraceModel mTrace;

    protected ProjectObservableItemFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView,
            AppCompatTextView progressText,
            AppCompatTextView titleText,
            AppCompatTextView categoryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressText = progressText;
        this.titleText = titleText;
        this.categoryView = categoryView;
    }

    public abstract void setAnalytics(@Nullable AnalyticsInterface analytics);

    @Nullable
    public AnalyticsInterface getAnalytics() {
        return mAnalytics;
    }

    public abstract void setContentsHandler(@Nullable AnalyticsContentsInterface contentsHandler);

    @Nullable
    public AnalyticsContentsInterface getContentsHandler() {
        return mContentsHandler;
    }

    public abstract void setProject(@Nullable ProjectSummaryObservable project);

    @Nullable
    public ProjectSummaryObservable getProject() {
        return mProject;
    }

    public abstract void setTracker(@Nullable UiEvents tracker);

    @Nullable
    public UiEvents getTracker() {
        return mTracker;
    }

    public abstract void setTrace(@Nullable TraceModel trace);

    @Nullable
    public TraceModel getTrace() {
        return mTrace;
    }
}
