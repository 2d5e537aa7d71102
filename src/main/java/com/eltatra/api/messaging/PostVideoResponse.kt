package com.eltatra.api.messaging

import com.eltatra.api.dates.LongDate

data class PostVideoResponse(val url: String,
                                      val content_object_url: String,
                                      val uploaded_by: String,
                                      val status: String,
                                      val progress: String,
                                      val added: LongDate,
                                      val sent: LongDate)
