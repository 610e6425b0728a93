package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainViewModel;

/**
 * Binding of tab_maker_main, one tab of the maker page's tab strip: the tab container and its
 * label, bound to the maker main view model (item) and the tab's position (count).
 */
public abstract class TabCountBinding extends ViewDataBinding {

    public final ConstraintLayout containerMakerMainTab;

    public final TextView labelMakerMainTab;

    @Nullable
    protected MyWadizMakerMainViewModel mItem;

    @Nullable
    protected Integer mCount;

    protected TabCountBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout containerMakerMainTab, TextView labelMakerMainTab) {
        super(bindingComponent, root, localFieldCount);
        this.containerMakerMainTab = containerMakerMainTab;
        this.labelMakerMainTab = labelMakerMainTab;
    }

    public abstract void setItem(@Nullable MyWadizMakerMainViewModel item);

    @Nullable
    public MyWadizMakerMainViewModel getItem() {
        return mItem;
    }

    public abstract void setCount(@Nullable Integer count);

    @Nullable
    public Integer getCount() {
        return mCount;
    }
}
