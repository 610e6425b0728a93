/*
 * Abstract data-binding base for a profile layout. It keeps the profile and cover images, the
 * name, follower and product-count texts, two dividers and a product pager as public final views.
 * It also holds two bindable variables, a product card list model and a view model, for a subclass
 * to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornera.wadiz.network.dto.mypage.StoreProductCardListModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

public abstract class MyWadizMakerBinding8 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView profileImage;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView followerText;

    @NonNull
    public final AppCompatTextView productCountText;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final ViewPager2 productPager;

    /**
     * Protected and without a setter in this class, so any assignment happens outside it.
     */
    @Bindable
    protected StoreProductCardListModel mProductCardList;

    @Bindable
    protected MyWadizMakerViewModel viewModel;

    /**
     * Only stores the views handed in after the base constructor takes the root and local field
     * count; no listener or binding is set up here.
     */
    protected MyWadizMakerBinding8(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView profileImage, AppCompatImageView coverImage, AppCompatTextView nameText,
            AppCompatTextView followerText, AppCompatTextView productCountText, View divider, View divider2,
            ViewPager2 productPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.followerText = followerText;
        this.productCountText = productCountText;
        this.divider = divider;
        this.divider2 = divider2;
        this.productPager = productPager;
    }

}
