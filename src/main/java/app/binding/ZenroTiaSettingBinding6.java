/*
 * Abstract data-binding base that exposes a recycler view and a title text view as public final
 * fields, and holds a view model and a ranking list model as bindable variables for a subclass to
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.alarm.keyword.KeywordRankingListModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

public abstract class ZenroTiaSettingBinding6 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected ZenroTiaSettingViewModel viewModel;

    @Bindable
    protected KeywordRankingListModel rankingListModel;

    /**
     * Stores the two views after the base constructor runs; nothing else happens at construction.
     */
    protected ZenroTiaSettingBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
