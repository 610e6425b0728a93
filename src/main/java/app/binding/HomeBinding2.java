/*
 * An abstract data-binding base for a home section: a nested-scroll host, two recycler views
 * (banner list and card list), four text views and a material button. It carries a home view model
 * and a search-history object as handler. Subclasses implement setHandler, and getHandler returns
 * the stored mHandler. The constructor only passes the root to ViewDataBinding and keeps each
 * view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.main.home.HomeViewModel;
import com.lornera.wadiz.view.main.main.NestedScrollableHost;

import app.search2.SearchHistory;

public abstract class HomeBinding2 extends ViewDataBinding {

    public final NestedScrollableHost scrollHost;
    public final RecyclerView bannerList;
    public final RecyclerView cardList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView moreText;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    /**
     * mViewModel has no setter or getter in this class. Only mHandler is exposed, through the
     * abstract setter and the getter below.
     */
    protected HomeViewModel mViewModel;
    protected app.search2.SearchHistory mHandler;

    protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.lornera.wadiz.view.main.main.NestedScrollableHost scrollHost
        , androidx.recyclerview.widget.RecyclerView bannerList
        , androidx.recyclerview.widget.RecyclerView cardList
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView moreText
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollHost = scrollHost;
        this.bannerList = bannerList;
        this.cardList = cardList;
        this.titleText = titleText;
        this.moreText = moreText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * This setter is abstract here. getHandler reads mHandler, so an implementation that never
     * assigns mHandler leaves the getter returning null.
     */
    public abstract void setHandler(SearchHistory handler);

    public app.search2.SearchHistory getHandler() {
        return mHandler;
    }
}
