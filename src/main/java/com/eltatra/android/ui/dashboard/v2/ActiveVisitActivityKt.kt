@file:JvmName("ActiveVisitActivityKt")

package com.eltatra.android.ui.dashboard.v2

const val FROM_ACTIVE_VISIT = 7
