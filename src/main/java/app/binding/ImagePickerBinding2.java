/*
 * Holds the root layout and the list of an image picker together with its view model. A concrete
 * subclass passes both views through the constructor and implements setViewModel to store and
 * apply the model.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.gallery.ImagePickerViewModel;

public abstract class ImagePickerBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  
  public final RecyclerView pickerList;
  
  protected ImagePickerViewModel mViewModel;
  
  protected ImagePickerBinding2(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramConstraintLayout;
    this.pickerList = paramRecyclerView;
  }
  
  public abstract void setViewModel(ImagePickerViewModel paramImagePickerViewModel);
}
