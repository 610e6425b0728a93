/*
 * Abstract data-binding base for one keyword setting row with an icon view and a keyword text
 * view, plus slots for the ZenroTia item and the setting view model. The constructor forwards its
 * first three arguments to ViewDataBinding and keeps both views; no setters or getters are
 * declared.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lornera.wadiz.model.ZenroTia;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

public abstract class ZenroTiaSettingBinding2 extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView keywordText;

    protected ZenroTia mZenroTia;

    protected ZenroTiaSettingViewModel mViewModel;

    protected ZenroTiaSettingBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView iconView,
        AppCompatTextView keywordText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.keywordText = keywordText;
    }
}
