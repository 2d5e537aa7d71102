/*
 * Sealed base class for callout rows. It records the list position each callout occupies.
 */
package com.eltatra.android.search.results

internal sealed class CalloutItem(
  val position: Int
) : AdapterItem
