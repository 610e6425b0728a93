package pdf;

import com.lornera.wadiz.view.pdf.PdfViewerActivity;

/**
 * Type that the component is cast to before filling a PdfViewerActivity.
 */
public interface PdfViewerComponent {
  void injectActivity(PdfViewerActivity target);
}
