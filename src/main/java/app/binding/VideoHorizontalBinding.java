/*
 * Declares the abstract binding for a horizontal video list: it holds a bindable
 * VideoHorizontalModel with a nullable getter and exposes the title text and RecyclerView supplied
 * by a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.video.VideoHorizontalModel;

public abstract class VideoHorizontalBinding extends ViewDataBinding {

    @Bindable
    protected VideoHorizontalModel model;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    protected VideoHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
            this.titleText = titleText;
            this.recyclerView = recyclerView;
            // The second field points to the same RecyclerView, so code using either name works on
            // one view.
            this.rvVideoMainShortsHorizontal = this.recyclerView;
    }

    /**
     * Returns the model as last stored, or null before any model is set.
     */
    @Nullable
    public VideoHorizontalModel getModel() {
        return model;
    }

    /** recyclerView under the name VideoMainFragment reads. */
    public final RecyclerView rvVideoMainShortsHorizontal;
}
