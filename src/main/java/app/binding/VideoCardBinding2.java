/*
 * Abstract binding for a video card holding a title text view and a RecyclerView of cards. It
 * keeps a nullable VideoCardModel variable but declares no setter for it, so only subclass or
 * same-package code can fill it. A concrete subclass supplies both views through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.video.VideoCardModel;

public abstract class VideoCardBinding2 extends ViewDataBinding {

    // variables
    @Nullable
    protected VideoCardModel mCardModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cardList;

    protected VideoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.recyclerview.widget.RecyclerView cardList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardList = cardList;
    }
}
