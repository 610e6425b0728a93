/*
 * An abstract data-binding base for an item that shows an image, a title, a date and a
 * description. It holds the coming-soon info to display and a contract object as its listener, and
 * its constructor only records the view references it is given.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.vo.ComingSoonInfo;

import app.comingsoon.ComingSoonContract;

public abstract class ComingSoonBinding3 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView image;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    protected ComingSoonInfo info;
    /**
     * Because this field is typed as the contract, whatever a subclass binds here is the callback
     * target for this layout. It stays null until something sets it.
     */
    protected ComingSoonContract listener;

    protected ComingSoonBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView dateText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
    }
}
