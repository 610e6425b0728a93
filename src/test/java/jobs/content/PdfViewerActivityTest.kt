package jobs.content

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.lornera.wadiz.R
import com.lornera.wadiz.view.pdf.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.HostTestRunner

/**
 * PdfViewerActivity: shows a PDF through the web viewer. No line of the program names it in an intent (Braze only
 * lists it among the screens it leaves alone), so it is opened by the explicit intent and the extras it reads.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PdfViewerActivityTest {

    @Test
    fun pdfUrlOpensInTheDocumentViewer() {
        val host = AppHost()
        val url = "https://static.fundhub.example/ir/deck.pdf"
        val screen = host.start(Intent(host.app, PdfViewerActivity::class.java).putExtra("PDF_URL_KEY", url))!!
        assertFalse(screen.isFinishing)
        val web = screen.findViewById<WebView>(R.id.web_view)
        assertEquals("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun withoutADocumentItClosesWithAnError() {
        val host = AppHost()
        host.start(Intent(host.app, PdfViewerActivity::class.java))
        assertEquals(host.app.getString(R.string.error_common), ShadowToast.getTextOfLatestToast())
        assertTrue(host.resumed() == null)
    }
}
