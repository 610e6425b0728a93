package gallery;

import com.lornera.wadiz.view.gallery.ImagePickerActivity;

/**
 * Type that the component is cast to before filling a ImagePickerActivity.
 */
public interface ImagePickerInjector {
  void inject(ImagePickerActivity target);
}
