/*
 * Holds the views of a dialog layout so code can reach them by field: three buttons, three
 * guidelines, an icon, a scrollable content area, a title and a message, along with a dialog
 * model. The constructor only stores the views a subclass hands in, in parameter order. Because
 * the buttons, guidelines and text views each share a type, passing two of them swapped still
 * compiles but binds the wrong view.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.DialogModel;

public abstract class DialogBinding extends ViewDataBinding {
  public final AppCompatButton firstButton;
  
  public final AppCompatButton secondButton;
  
  public final AppCompatButton thirdButton;
  
  public final Guideline topGuideline;
  
  public final Guideline middleGuideline;
  
  public final Guideline bottomGuideline;
  
  public final AppCompatImageView iconView;
  
  public final ScrollView contentScroll;
  
  public final AppCompatTextView titleText;
  
  public final AppCompatTextView messageText;
  
  /**
   * Nothing in this class sets or reads it.
   */
  protected DialogModel dialogModel;
  
  protected DialogBinding(Object paramObject, View paramView, int paramInt, AppCompatButton paramAppCompatButton1, AppCompatButton paramAppCompatButton2, AppCompatButton paramAppCompatButton3, Guideline paramGuideline1, Guideline paramGuideline2, Guideline paramGuideline3, AppCompatImageView paramAppCompatImageView, ScrollView paramScrollView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2) {
    super(paramObject, paramView, paramInt);
    this.firstButton = paramAppCompatButton1;
    this.secondButton = paramAppCompatButton2;
    this.thirdButton = paramAppCompatButton3;
    this.topGuideline = paramGuideline1;
    this.middleGuideline = paramGuideline2;
    this.bottomGuideline = paramGuideline3;
    this.iconView = paramAppCompatImageView;
    this.contentScroll = paramScrollView;
    this.titleText = paramAppCompatTextView1;
    this.messageText = paramAppCompatTextView2;
  }
}
