package contentsinjection;

import com.lornera.wadiz.view.contents.ContentsActivity;

/**
 * Type that the component is cast to before filling a ContentsActivity.
 */
public interface ContentsActivityInjector {
  void injectContentsActivity(ContentsActivity target);
}
