/*
 * Paged response whose items are EnhancedAddOn models.
 */
package com.eltatra.api.responses

import com.eltatra.api.models.EnhancedAddOn

class EnhancedAddOnsResponse : PagedResponse<EnhancedAddOn>() {
}
