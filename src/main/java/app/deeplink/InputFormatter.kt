/*
 * Formats numbers, Korean currency amounts, business IDs and phone numbers for display, and checks
 * email, password and URL input. Number output uses the default locale's NumberFormat, so grouping
 * separators follow the device locale.
 */
package app.deeplink

import java.text.NumberFormat
import java.util.regex.Pattern

object InputFormatter {
    @JvmStatic
    fun formatDouble(number: Double): String {
        // Zero skips formatting and returns "0". A formatting exception also gives "0".
        var result = "0"
        if (number != 0.0) {
            result = try {
                NumberFormat.getNumberInstance().format(number)
            } catch (e: Exception) {
                "0"
            }
        }
        return result
    }

    @JvmStatic
    fun formatInt(number: Int): String {
        var result = "0"
        if (number != 0) {
            result = try {
                NumberFormat.getNumberInstance().format(number)
            } catch (e: Exception) {
                "0"
            }
        }
        return result
    }

    /**
     * An amount in Korean units, e.g. 123456789 gives "1억 2,345만 6,789원" and 0 gives "0원".
     */
    @JvmStatic
    fun numberToKoreaCurrency(number: Long): String {
        if (number == 0L) return "0원"
        val units = listOf(1_000_000_000_000L to "조", 100_000_000L to "억", 10_000L to "만", 1L to "")
        var rest = Math.abs(number)
        // Each unit takes the quotient and leaves the remainder for the next unit. Zero parts are
        // dropped, so 100000005 gives "1억 5원".
        val parts = units.mapNotNull { (size, name) ->
            val part = rest / size
            rest %= size
            if (part > 0) NumberFormat.getNumberInstance().format(part) + name else null
        }
        // The sign is taken from the input and added once, before the first unit.
        return (if (number < 0) "-" else "") + parts.joinToString(" ") + "원"
    }

    /**
     * Only a 10-character ID is split 3-2-5, so "1234567890" gives "123-45-67890". Null and other
     * lengths give "".
     */
    fun formatBusinessId(businessId: String?): String {
        var result = ""
        if (businessId != null) {
            val formattedPhoneNumber: String = if (businessId.length == 10) {
                val one = businessId.substring(0, 3)
                val two = businessId.substring(3, 5)
                val three = businessId.substring(5, 10)
                "$one-$two-$three"
            } else {
                ""
            }
            result = formattedPhoneNumber
        }
        return result
    }

    /**
     * Dashes are stripped first, then the digits are regrouped by length: 11 as 3-4-4, 10 as 3-3-4
     * and 8 as 4-4. Other lengths return the input unchanged, dashes included.
     */
    fun formatPhoneNumber(phoneNumber: String?): String {
        if (phoneNumber == null) {
            return ""
        }
        var result = phoneNumber
        val targetString = phoneNumber.replace("-", "")
        result = when (targetString.length) {
            11 -> {
                val one = targetString.substring(0, 3)
                val two = targetString.substring(3, 7)
                val three = targetString.substring(7, 11)
                "$one-$two-$three"
            }
            10 -> {
                val one = targetString.substring(0, 3)
                val two = targetString.substring(3, 6)
                val three = targetString.substring(6, 10)
                "$one-$two-$three"
            }
            8 -> {
                val one = targetString.substring(0, 4)
                val two = targetString.substring(4, 8)
                "$one-$two"
            }
            else -> result
        }
        return result
    }

    /**
     * True only for exactly one @ with text on both sides, so "a@b" passes and "a@" fails.
     */
    fun isValidEmail(email: String): Boolean {
        val emailArray = email.split("@".toRegex()).toTypedArray()
        return emailArray.size == 2 && emailArray[0].length > 0 && emailArray[1].length > 0
    }

    fun isValidPassword(password: String?): Boolean {
        // Needs 8 to 20 characters, including at least one digit, one listed symbol and one ASCII
        // letter.
        val p = Pattern.compile("^(?=.*\\d)(?=.*[!@#\$%\\^*+=-])(?=.*[a-zA-Z]).{8,20}$") // 영문자, 숫자, 특수문자
        return password != null && p.matcher(password).matches()
    }

    fun isValidUrl(url: String?): Boolean {
        if (url == null || url.length == 0) {
            return false
        }
        // Requires an http or https scheme and a host containing at least one dot.
        val pattern = Pattern.compile("^(?:http(s)?:\\/\\/)[\\w.-]+(?:\\.[\\w.-]+)+[\\w\\-._~:/?#\\[\\]@!\$&'()*+,;=.]+\$")
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }
}
