/*
 * Holds the icon, arrow, root layout, title, value and badge views of a single menu row, plus a
 * UiEvents handler and a MyWadizSingleTitleMenuInterface item in protected fields. The constructor
 * only records the views; nothing here assigns or reads mHandler or mMenuItem, so a subclass must
 * supply them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.mypage.MyWadizSingleTitleMenuInterface;

import app.ui.base.UiEvents;

public abstract class MyWadizMenuBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatImageView arrowImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView badgeText;
    protected UiEvents mHandler;
    protected MyWadizSingleTitleMenuInterface mMenuItem;
    protected MyWadizMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, AppCompatImageView arrowImage, ConstraintLayout rootLayout,
            AppCompatTextView titleText, AppCompatTextView valueText,
            AppCompatTextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.badgeText = badgeText;
    }
}
