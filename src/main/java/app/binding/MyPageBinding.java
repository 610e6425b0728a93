/*
 * Abstract data-binding base holding one container view, plus a MyPageViewModel field for a
 * generated subclass to fill in and bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;

public abstract class MyPageBinding extends ViewDataBinding {

  protected MyPageViewModel viewModel;
  public final View container;

  protected MyPageBinding(Object bindingComponent, View root, int localFieldCount, View container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
