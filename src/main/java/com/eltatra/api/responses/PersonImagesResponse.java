/*
 * A paged list of ImageInfo entries with no added fields.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.ImageInfo;

public class PersonImagesResponse extends PagedResponse<ImageInfo> {}
