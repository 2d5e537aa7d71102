package com.eltatra.api.models;

import com.eltatra.api.models.servicedelivery.PendingVisit;

import java.util.List;

/**
 * Lets a class supply the list of PendingVisit images it holds.
 */
public interface VisitImageListSource {
     List<PendingVisit.VisitImage> images();
}
