/*
 * Paged response whose items are RelationshipHistory entries; RebookApi returns it as the body
 * type.
 */
package com.eltatra.api.rebook

import com.eltatra.api.responses.PagedResponse

class RelationshipResponse: PagedResponse<RelationshipHistory>()
