/*
 * Base for a binding with a RecyclerView and a text view named emptyText, holding a
 * ZenroTiaSettingViewModel and a KeywordRecentListModel in protected fields for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.alarm.keyword.KeywordRecentListModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

public abstract class ZenroTiaBindingBase extends ViewDataBinding {

    protected ZenroTiaSettingViewModel viewModel;

    protected KeywordRecentListModel keywordModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView emptyText;

    protected ZenroTiaBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, AppCompatTextView emptyText) {
        // Both views are stored as given, while the two model fields start null and have no setter
        // in this class.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
