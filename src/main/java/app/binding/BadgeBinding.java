/*
 * Abstract data-binding base for a badge layout: it holds the badge data a subclass binds and
 * forwards construction to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;

public abstract class BadgeBinding extends ViewDataBinding {

  protected BaseMakerCardType.BadgeData badgeData;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
