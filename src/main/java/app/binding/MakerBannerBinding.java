/*
 * Exposes the maker banner card's button and holds a UiEvents value and a MakerBannerCardModel,
 * both null until a subclass assigns them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.network.dto.mypage.MakerBannerCardModel;

import app.ui.base.UiEvents;

/**
 * Base binding for the maker banner card.
 */
public abstract class MakerBannerBinding extends ViewDataBinding {

    public final MaterialButton button;

    protected UiEvents viewModel;

    protected MakerBannerCardModel bannerModel;

    protected MakerBannerBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
