/*
 * Sealed parent of the inbox row models, so the adapter's when expressions must cover every kind.
 */
package com.eltatra.android.ui.home.inbox

sealed class InboxListCellType
