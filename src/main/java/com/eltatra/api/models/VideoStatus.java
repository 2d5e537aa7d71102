/*
 * Fixed set of video states built on SmartEnum, each wrapping its API string; the private
 * constructor limits instances to the three constants.
 */
package com.eltatra.api.models;

import com.eltatra.api.db.SmartEnum;

public class VideoStatus extends SmartEnum {

    public static final VideoStatus COMPLETED = new VideoStatus("completed");
    public static final VideoStatus PROCESSING = new VideoStatus("processing");
    public static final VideoStatus FAILED = new VideoStatus("failed");

    private VideoStatus(final String apiString) {
        super(apiString);
    }
}
