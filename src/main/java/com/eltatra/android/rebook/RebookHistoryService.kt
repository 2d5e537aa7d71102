/*
 * One rebookable service in a history row, with its type slug and optional deep-link action.
 */
package com.eltatra.android.rebook

import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.api.models.Service

data class RebookHistoryService(
  val name: String,
  val slug: ServiceTypeSlug,
  val deepLinkAction: String?,
  val service: Service
)
