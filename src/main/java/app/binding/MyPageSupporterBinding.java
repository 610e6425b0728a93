/*
 * Abstract binding for a supporter section that hosts a ComposeView. It keeps three variable
 * slots: a content use case, a my-page view model and a supporter view model. Two abstract setters
 * let subclasses react when a view model is assigned, and the getters return whatever was last
 * stored.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;
import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterViewModel;

import home.usecase.HomeRecentUseCase;

public abstract class MyPageSupporterBinding extends ViewDataBinding {
    
    public final ComposeView composeView;
    
    /**
     * Has no setter here; only subclasses write it.
     */
    protected HomeRecentUseCase mContentModel;
    
    protected MyPageViewModel mMyPageViewModel;
    
    protected MyWadizSupporterViewModel mSupporterViewModel;
    
    protected MyPageSupporterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
    
    /**
     * Subclasses decide whether assigning this model triggers a rebind.
     */
    public abstract void setSupporterViewModel(MyWadizSupporterViewModel supporterViewModel);
    
    public abstract void setMyPageViewModel(MyPageViewModel myPageViewModel);

    /**
     * Returns null until a subclass stores a model.
     */
    public MyPageViewModel getMyPageViewModel() {
        return mMyPageViewModel;
    }

    public MyWadizSupporterViewModel getSupporterViewModel() {
        return mSupporterViewModel;
    }
}
