/*
 * Exposes a single ShapeableImageView thumbnail and declares protected fields for a title, an
 * index, a project and a VideoShortsPlayViewModel. No code here assigns those fields.
 */
package app.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ShortsPlayBinding extends ViewDataBinding {
    public final ShapeableImageView thumbnailImage;
    protected String mTitle;
    protected Integer mIndex;
    protected ShortFormDataResponse.Project mProject;
    protected VideoShortsPlayViewModel mViewModel;
    protected ShortsPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView thumbnailImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
    }
}
