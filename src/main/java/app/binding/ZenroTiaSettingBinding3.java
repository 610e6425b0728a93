/*
 * Holds a keyword RecyclerView, title, description and action text views and a divider. It also
 * has a bindable ZenroTiaSettingViewModel and KeywordAddedListModel, neither of which has a setter
 * or getter here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.lornera.wadiz.model.alarm.keyword.KeywordAddedListModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

public abstract class ZenroTiaSettingBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keywordRecycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    // variables
    @Bindable
    protected ZenroTiaSettingViewModel viewModel;
    @Bindable
    protected KeywordAddedListModel addedListModel;

    /**
     * The constructor takes the recycler first, then the action, description and title texts, then
     * the divider, an order that differs from the field list. Each parameter goes to the field of
     * the same name.
     */
    protected ZenroTiaSettingBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView keywordRecycler
        , androidx.appcompat.widget.AppCompatTextView actionText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordRecycler = keywordRecycler;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.divider = divider;
    }
}
