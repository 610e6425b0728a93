/*
 * Holds the eight views of a store item card and three nullable bound variables: a trace model, a
 * store record and a video detail view model. The setters are abstract, so the concrete binding
 * can mark its dirty flags and schedule a rebind. The getters here return the protected fields
 * those setters write. getTrace and setTrace expose the trace model under a second name and go
 * through the same setter, so both names share one field and one rebind path.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.home.StoreDto;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

/** Generated-binding base for the layout that StoreItemBinding binds: its views and variables. */
public abstract class StoreItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout titleBarrier;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatTextView makerNameView;

    @NonNull
    public final AppCompatTextView displayTextView;

    @NonNull
    public final AppCompatTextView satisfactionView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView freeShippingView;

    @NonNull
    public final AppCompatTextView participantsView;

    /**
     * Written by the subclass's setters; reading them through the getters below does not trigger a
     * bind.
     */
    @Nullable
    protected TraceModel mTraceModel;

    @Nullable
    protected StoreDto mStoreDto;

    @Nullable
    protected VideoPlayDetailViewModel mViewModel;

    /**
     * Views arrive in the order the subclass takes them from its bindings array; same-typed
     * AppCompatTextView arguments swapped by position would still compile.
     */
    protected StoreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout titleBarrier,
            ShapeableImageView imageView,
            AppCompatTextView makerNameView,
            AppCompatTextView displayTextView,
            AppCompatTextView satisfactionView,
            AppCompatTextView titleView,
            AppCompatTextView freeShippingView,
            AppCompatTextView participantsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarrier = titleBarrier;
        this.imageView = imageView;
        this.makerNameView = makerNameView;
        this.displayTextView = displayTextView;
        this.satisfactionView = satisfactionView;
        this.titleView = titleView;
        this.freeShippingView = freeShippingView;
        this.participantsView = participantsView;
    }

    public abstract void setTraceModel(@Nullable TraceModel traceModel);

    @Nullable
    public TraceModel getTraceModel() {
        return mTraceModel;
    }

    public abstract void setStoreDto(@Nullable StoreDto storeDto);

    @Nullable
    public StoreDto getStoreDto() {
        return mStoreDto;
    }

    public abstract void setViewModel(@Nullable VideoPlayDetailViewModel viewModel);

    @Nullable
    public VideoPlayDetailViewModel getViewModel() {
        return mViewModel;
    }

    /** traceModel under the name VideoPlayDetailFragment sets (`trace`). */
    @Nullable
    public TraceModel getTrace() {
        return mTraceModel;
    }

    /**
     * Delegates to setTraceModel instead of assigning mTraceModel, so the subclass's dirty-flag
     * and rebind work also runs for this name; afterwards getTrace and getTraceModel return the
     * same object.
     */
    public void setTrace(@Nullable TraceModel trace) {
        setTraceModel(trace);
    }
}
