package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.network.dto.mypage.ErrorCard;
import app.platform.ServerErrorState;

/**
 * Abstract binding for an error card with a retry button. It holds the error card and the server
 * error state, and leaves both setters to subclasses.
 */
public abstract class ErrorCardBinding extends ViewDataBinding {

  protected ErrorCard errorCard;

  protected ServerErrorState viewModel;

  public final MaterialButton retryButton;

  public final AppCompatTextView message;

  public final AppCompatTextView title;

  protected ErrorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, AppCompatTextView title, AppCompatTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.title = title;
    this.message = message;
  }

  public abstract void setViewModel(ServerErrorState viewModel);

  public abstract void setErrorCard(ErrorCard errorCard);

    public ServerErrorState getViewModel() {
        return viewModel;
    }
}
