/*
 * Abstract binding for a maker curation card made of an action button, an icon, a title, a
 * subtitle and a RecyclerView of cards, with a NestedScrollableHost passed alongside them. It
 * keeps a view model and a card model as nullable variables but declares no setters for them, so
 * only subclass or same-package code can write them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;
import com.lornera.wadiz.view.main.main.NestedScrollableHost;

public abstract class MakerCurationEncoreBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected MyWadizMakerViewModel viewModel;
    @Nullable
    protected MakerCurationEncoreCardModel encoreCard;

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cardList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Views arrive in the order button, icon, scroll host, list, title, subtitle and are stored
     * unchanged. Title and subtitle share a type, so swapping them at the call site would still
     * compile.
     */
    protected MakerCurationEncoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatImageView iconView
        , NestedScrollableHost scrollHost
        , androidx.recyclerview.widget.RecyclerView cardList
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.scrollHost = scrollHost;
        this.cardList = cardList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
