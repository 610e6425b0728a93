/*
 * Abstract data-binding base for an inbox header with a button and a title view. It also holds
 * InboxHeader and MyNewsViewModel fields for subclasses to fill, and declares no setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lornera.wadiz.network.dto.inbox.InboxHeader;
import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel;

public abstract class InboxHeaderBinding extends androidx.databinding.ViewDataBinding {

  // Bindable fields
  protected InboxHeader inboxHeader;
  protected MyNewsViewModel viewModel;

  // Public views
  public final AppCompatButton button;
  public final TextView title;

  protected InboxHeaderBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      AppCompatButton button,
      TextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.title = title;
  }
}
