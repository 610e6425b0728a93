/*
 * Holds the views of a message-editing layout, a text input and a count label, plus the view model
 * they show. A concrete subclass passes both views in through the constructor and implements
 * setViewModel to store and apply the model.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.custom.WadizEditText;
import com.lornera.wadiz.view.startup.modify.fragments.message.ModifyCoreMessageViewModel;

public abstract class CoreMessageBinding extends ViewDataBinding {
  public final WadizEditText messageInput;
  
  public final AppCompatTextView countText;
  
  protected ModifyCoreMessageViewModel viewModel;
  
  protected CoreMessageBinding(Object paramObject, View paramView, int paramInt, WadizEditText paramWadizEditText, AppCompatTextView paramAppCompatTextView) {
    super(paramObject, paramView, paramInt);
    this.messageInput = paramWadizEditText;
    this.countText = paramAppCompatTextView;
  }
  
  public abstract void setViewModel(ModifyCoreMessageViewModel paramModifyCoreMessageViewModel);
}
