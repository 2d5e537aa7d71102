/*
 * Specializes the generic paged response wrapper to a page of menu sections.
 */
package com.eltatra.api.profile

import com.eltatra.api.models.menu.MenuSection
import com.eltatra.api.responses.PagedResponse

class AnnouncementMenuResponse : PagedResponse<MenuSection>()
