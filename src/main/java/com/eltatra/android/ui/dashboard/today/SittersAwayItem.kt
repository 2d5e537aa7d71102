/*
 * Empty-list marker row, shown as an info card when all services are away.
 */
package com.eltatra.android.ui.dashboard.today

internal class SittersAwayItem : RecyclerViewItem
