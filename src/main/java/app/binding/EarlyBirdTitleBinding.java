/*
 * An abstract binding that exposes no views of its own, only a title-model variable. Subclasses
 * implement setTitleModel, and getTitleModel returns whatever mTitleModel holds at that moment.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.HomeEarlyBirdTitleModel;

public abstract class EarlyBirdTitleBinding extends ViewDataBinding {

    protected HomeEarlyBirdTitleModel mTitleModel;

    protected EarlyBirdTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitleModel(HomeEarlyBirdTitleModel titleModel);

    public HomeEarlyBirdTitleModel getTitleModel() {
        return mTitleModel;
    }
}
