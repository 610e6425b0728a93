package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;

/**
 * Root, Lottie view and image view. No setters are declared here, so mViewModel and mSydaTra are
 * null until a subclass assigns them.
 */
public abstract class BenefitHomeBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView lottieView;
    public final AppCompatImageView imageView;
    protected BenefitHomeViewModel mViewModel;
    protected BenefitHomeModel.SydaTra mSydaTra;
    protected BenefitHomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, LottieAnimationView lottieView,
            AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.imageView = imageView;
    }
}
