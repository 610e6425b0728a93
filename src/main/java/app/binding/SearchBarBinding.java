/*
 * Abstract data-binding base for a search bar. It holds a back button, a query input, a clear
 * icon, title and hint texts, and five plain views, all stored exactly as passed in. Its single
 * variable is named viewModel and has type ListItemState; it can only be set through the abstract
 * setViewModel, since no getter is provided.
 */
package app.binding;

import android.view.View;

import app.ui2.ListItemState;

public abstract class SearchBarBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageButton backButton;

  public final androidx.appcompat.widget.AppCompatEditText queryInput;

  public final androidx.appcompat.widget.AppCompatImageView clearIcon;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView hintText;

  public final android.view.View topDivider;

  public final android.view.View divider;

  public final android.view.View leftView;

  public final android.view.View rightView;

  public final android.view.View bottomView;

  /**
   * Typed as ListItemState despite its name, so subclasses bind against that state type.
   */
  protected ListItemState viewModel;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      androidx.appcompat.widget.AppCompatEditText queryInput,
      androidx.appcompat.widget.AppCompatImageView clearIcon,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView hintText, android.view.View topDivider,
      android.view.View divider, android.view.View leftView, android.view.View rightView,
      android.view.View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.queryInput = queryInput;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
    this.hintText = hintText;
    this.topDivider = topDivider;
    this.divider = divider;
    this.leftView = leftView;
    this.rightView = rightView;
    this.bottomView = bottomView;
  }

  public abstract void setViewModel(ListItemState viewModel);
}
