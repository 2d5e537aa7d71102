/*
 * Outcome of a confirmation dialog: book, cancel, or book carrying a value of any type.
 */
package com.eltatra.android.assignment.confirmation

sealed class BookResult {
    object Book: BookResult()
    object Cancel: BookResult()
    class BookWithValue<T>(val value: T): BookResult()
}
