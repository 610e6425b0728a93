/*
 * Checks that IsoDateParser accepts an offset written as four digits and rejects one with a colon.
 */
package formats

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IsoDateParserTest {

    @Test
    fun readsOffsetWrittenAsHoursAndMinutes() {
        val date = IsoDateParser.parseIsoDate("2024-03-01T10:15:30+0900")!!
        assertEquals(ZoneOffset.ofHours(9), date.offset)
        assertEquals(10, date.hour)
        // 10:15 at +09:00 is 01:15 UTC, so the UTC hour is 1.
        assertEquals(1, date.toInstant().atZone(ZoneOffset.UTC).hour)
    }

    @Test(expected = DateTimeParseException::class)
    fun refusesOffsetWithColon() {
        // The colon form throws instead of returning null.
        IsoDateParser.parseIsoDate("2024-03-01T10:15:30+09:00")
    }
}
