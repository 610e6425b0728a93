/*
 * Abstract base for a video collection item with a single image view. It also holds a trace model,
 * a vertical collection model and a view model in protected fields, with no setters or getters
 * declared here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.video.VideoCollectionVerticalModel;
import com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel;

public abstract class VideoCollectionBinding4 extends androidx.databinding.ViewDataBinding {

  protected VideoCollectionBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public final AppCompatImageView imageView;

  protected TraceModel trace;

  protected VideoCollectionVerticalModel model;

  protected VideoCollectionViewModel viewModel;
}
