/*
 * Abstract data-binding base for the recent-project dialog layout. The subclass passes in an
 * included toolbar binding, a recycler view, an impression container, a footer view stub and two
 * text views, and it receives the view model through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.common.widget.ImpressionContainer;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

public abstract class RecentProjectDialogBinding2 extends ViewDataBinding {

  protected RecentProjectDialogViewModel viewModel;
  /**
   * This is the binding of an included layout, not a plain view, so its own views are reached
   * through it.
   */
  public final ItemListBinding toolbar;
  public final RecyclerView recyclerView;
  public final ImpressionContainer impressionContainer;
  /**
   * ViewStubProxy wraps a ViewStub, so the footer's views exist only after the stub is inflated;
   * check isInflated before reaching into them.
   */
  public final ViewStubProxy footer;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;

  protected RecentProjectDialogBinding2(Object bindingComponent, View root, int localFieldCount,
      ItemListBinding toolbar, RecyclerView recyclerView, ImpressionContainer impressionContainer,
      ViewStubProxy footer, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.impressionContainer = impressionContainer;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(RecentProjectDialogViewModel viewModel);
}
