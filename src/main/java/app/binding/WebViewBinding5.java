/*
 * Abstract base for a web screen layout. It exposes an app bar, coordinator, root and error
 * layouts, content and loading frames, a refresh layout, a Compose view, a Lottie animation and a
 * progress bar, each as a final field set once by the constructor. The view model is kept in a
 * protected field and set only through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lornera.wadiz.view.main.web.WebViewModel;

public abstract class WebViewBinding5 extends androidx.databinding.ViewDataBinding {

  protected WebViewBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout contentFrame, ConstraintLayout rootLayout,
      CoordinatorLayout coordinatorLayout, ComposeView composeView, FrameLayout loadingFrame,
      ConstraintLayout errorLayout, LottieAnimationView loadingAnimation, ProgressBar progressBar,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.composeView = composeView;
    this.loadingFrame = loadingFrame;
    this.errorLayout = errorLayout;
    this.loadingAnimation = loadingAnimation;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  public final AppBarLayout appBar;

  public final FrameLayout contentFrame;

  public final ConstraintLayout rootLayout;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view-based layout; what it shows comes
   * from its setContent call.
   */
  public final ComposeView composeView;

  public final FrameLayout loadingFrame;

  public final ConstraintLayout errorLayout;

  public final LottieAnimationView loadingAnimation;

  public final ProgressBar progressBar;

  /**
   * SwipeRefreshLayout wraps a single child and reports pull-to-refresh gestures through its
   * listener.
   */
  public final SwipeRefreshLayout refreshLayout;

  protected WebViewModel viewModel;

  public abstract void setViewModel(WebViewModel viewModel);
}
