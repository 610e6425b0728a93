/*
 * Abstract base for a screenshot share layout with an image and an action text. The image URL and
 * the screenshot data sit in protected fields and are set only through abstract setters.
 * ShareScreenshotDataBinding implements those setters by marking dirty bits and requesting a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto;

public abstract class ShareScreenshotBinding extends androidx.databinding.ViewDataBinding {

  protected ShareScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.actionButton = actionButton;
  }

  public final AppCompatImageView image;

  protected String imageUrl;

  protected ShareScreenshotDto screenshot;

  public final AppCompatTextView actionButton;

  public abstract void setImageUrl(String imageUrl);

  public abstract void setScreenshot(ShareScreenshotDto screenshot);
}
