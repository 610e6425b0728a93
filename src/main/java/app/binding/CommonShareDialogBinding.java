/*
 * Abstract binding base for a share dialog. It keeps the close icon view and fields for a share
 * list, its view model and a Context, with no setters or getters declared here for any of them.
 */
package app.binding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.dialog.CommonShareListModel;
import com.lornera.wadiz.view.dialog.CommonShareDialogViewModel;

public abstract class CommonShareDialogBinding extends ViewDataBinding {
  public final AppCompatImageView closeIcon;

  protected CommonShareListModel shareList;

  protected CommonShareDialogViewModel shareViewModel;

  protected Context context;

  protected CommonShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
  }
}
