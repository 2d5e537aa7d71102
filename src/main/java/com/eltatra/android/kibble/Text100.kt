/*
 * Text type token passing three arguments where Paragraph tokens pass four.
 */
package com.eltatra.android.kibble

object Text100 : Typography(Weight400, 1.25, 13f)
