/*
 * Abstract binding for a video collection item with one image view and three nullable slots, a
 * horizontal collection model, a trace model and a collection view model, that a concrete subclass
 * fills and binds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.video.VideoCollectionHorizontalModel;
import com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel;

public abstract class VideoCollectionBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @Nullable
    protected VideoCollectionHorizontalModel collectionModel;

    @Nullable
    protected TraceModel mTrace;

    @Nullable
    protected VideoCollectionViewModel viewModel;

    /**
     * Only the image view is stored; the three model slots start null.
     */
    protected VideoCollectionBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
