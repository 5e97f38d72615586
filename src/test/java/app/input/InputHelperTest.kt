/*
 * Pins the exact exception type and message that each InputHelper check gives, by turning each
 * call into a string through outcome. For invalid input the tests show which check wins: a
 * negative index before a negative size, a negative size before the range checks, and the start
 * index before the end index.
 */
package app.input

import app.input.InputHelper.Companion.checkElementIndex
import app.input.InputHelper.Companion.checkPositionIndexes
import app.input.InputHelper.Companion.decodeHexDigit
import org.junit.Assert.assertEquals
import org.junit.Test

class InputHelperTest {
    /** What the check throws, as "Type: message"; "ok" when it accepts. */
    private fun outcome(check: () -> Unit) =
        try {
            check()
            "ok"
        } catch (e: RuntimeException) {
            "${e.javaClass.simpleName}: ${e.message}"
        }

    @Test
    fun hexDigitsOfBothCasesAndNothingElse() {
        // Both cases decode, so 'a' gives 10, 'f' gives 15 and uppercase 'C' gives 12.
        assertEquals(listOf(0, 9, 10, 15, 12), "09afC".map { decodeHexDigit(it) })
        // 'g' lies just past 'f' and ':' just past '9', so both ends of the accepted ranges are
        // checked.
        assertEquals("IllegalArgumentException: Unexpected hex digit: g", outcome { decodeHexDigit('g') })
        assertEquals("IllegalArgumentException: Unexpected hex digit: :", outcome { decodeHexDigit(':') })
    }

    @Test
    fun elementIndexMustLieBelowSize() {
        assertEquals("ok", outcome { checkElementIndex(0, 1) })
        // Both are negative, but the index is reported, so it is checked before the size.
        assertEquals("IndexOutOfBoundsException: index (-1) must not be negative", outcome { checkElementIndex(-1, -3) })
        // An index equal to the size is out of range.
        assertEquals("IndexOutOfBoundsException: index (2) must be less than size (2)", outcome { checkElementIndex(2, 2) })
        assertEquals("IllegalArgumentException: negative size: -1", outcome { checkElementIndex(0, -1) })
    }

    @Test
    fun positionIndexesReportStartBeforeEnd() {
        // The end may equal the size.
        assertEquals("ok", outcome { checkPositionIndexes(0, 5, 5) })
        // The start is reported although the end is also out of range.
        assertEquals("IndexOutOfBoundsException: start index (-1) must not be negative", outcome { checkPositionIndexes(-1, 9, 5) })
        assertEquals("IndexOutOfBoundsException: start index (6) must not be greater than size (5)", outcome { checkPositionIndexes(6, 7, 5) })
        assertEquals("IndexOutOfBoundsException: end index (-2) must not be negative", outcome { checkPositionIndexes(0, -2, 5) })
        assertEquals("IndexOutOfBoundsException: end index (6) must not be greater than size (5)", outcome { checkPositionIndexes(2, 6, 5) })
        // Both lie within the size, but the end comes before the start.
        assertEquals("IndexOutOfBoundsException: end index (1) must not be less than start index (2)", outcome { checkPositionIndexes(2, 1, 5) })
        // With start 1 above size -1, the negative size is still what is reported, so the size is
        // checked first.
        assertEquals("IllegalArgumentException: negative size: -1", outcome { checkPositionIndexes(1, 2, -1) })
    }
}
