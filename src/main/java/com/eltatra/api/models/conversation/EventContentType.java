/*
 * Lists the kinds of content a conversation event can carry, as SmartEnum instances keyed by a
 * string value. Each instance ties that string to the Java class its content is parsed into, a
 * numeric type id and a user-visible flag. Event reads javaType to turn its content JSON into an
 * object. The class-backed kinds use ids 10 to 20, and the virtual kinds use ids 0 to 4 with no
 * class.
 */
package com.eltatra.api.models.conversation;

import com.eltatra.api.db.SmartEnum;
import com.eltatra.api.models.MeetAndGreet;
import com.eltatra.api.models.Message;
import com.eltatra.api.models.MessageVideoInfo;
import com.eltatra.api.models.Request;
import com.eltatra.api.models.SystemMessage;
import com.eltatra.api.models.VideoInfo;
import com.eltatra.api.models.messaging.MessageV2;

import java.util.Map;

/**
 * All possible event content cases.
 */
public class EventContentType extends SmartEnum {
    /**
     * Ids for the virtual kinds sit below 10, so they never collide with the class-backed ids 10
     * to 20.
     */
    public static final int MEET_AND_GREET_PROPOSE_TYPE = 0;
    public static final int REQUEST_SUMMARY_TYPE = 1;
    public static final int LOADING_TYPE = 2;
    public static final int PRE_MEET_AND_GREET_CALL_TYPE = 3;
    public static final int START_VIDEO_CALL_TYPE = 4;

    public static final int MESSAGE_TYPE = 10;
    public static final int IMAGE_TYPE = 11;
    public static final int VIDEO_TYPE = 12;
    public static final int VISIT_CHECKIN_TYPE = 13;
    public static final int VISIT_CHECKOUT_TYPE = 14;
    public static final int MEET_AND_GREET_TYPE = 15;
    public static final int SYSTEM_TYPE = 16;
    public static final int REQUEST_TYPE = 17;
    public static final int MESSAGE_V2_TYPE = 18;
    public static final int VIDEO_V2_TYPE = 19;
    public static final int IMAGE_V2_TYPE = 20;

    public static final EventContentType MESSAGE =
            new EventContentType("message", Message.class, MESSAGE_TYPE, true);
    /**
     * IMAGE and IMAGE_V2 both parse into ImageContent but differ in string value and type id.
     */
    public static final EventContentType IMAGE =
            new EventContentType("image", ImageContent.class, IMAGE_TYPE, true);
    public static final EventContentType VIDEO =
            new EventContentType("video", VideoInfo.class, VIDEO_TYPE, true);
    public static final EventContentType VISIT_CHECKIN =
            new EventContentType("sdv-checkin", VisitCheckinEvent.class, VISIT_CHECKIN_TYPE, true);
    public static final EventContentType VISIT_CHECKOUT =
            new EventContentType("sdv-checkout", VisitEvent.class, VISIT_CHECKOUT_TYPE, true);
    public static final EventContentType MEET_AND_GREET =
            new EventContentType("meet-and-greet", MeetAndGreet.class, MEET_AND_GREET_TYPE, true);
    public static final EventContentType SYSTEM =
            new EventContentType("system", SystemMessage.class, SYSTEM_TYPE, true);
    /**
     * REQUEST is the only kind marked as not user visible.
     */
    public static final EventContentType REQUEST =
            new EventContentType("request", Request.class, REQUEST_TYPE, false);
    public static final EventContentType MESSAGE_V2 =
            new EventContentType("messageV2", MessageV2.class, MESSAGE_V2_TYPE, true);
    public static final EventContentType VIDEO_V2 =
                    new EventContentType("videoV2", MessageVideoInfo.class,VIDEO_V2_TYPE, true);
    public static final EventContentType IMAGE_V2 =
            new EventContentType("imageV2", ImageContent.class, IMAGE_V2_TYPE, true);

    /**
     * Virtual kinds pass a null javaType, so they have no content class to parse into.
     */
    public static final EventContentType VIRTUAL_MEET_AND_GREET_PROPOSE =
            new EventContentType("meet-and-greet-propose", null, MEET_AND_GREET_PROPOSE_TYPE, true);
    public static final EventContentType VIRTUAL_REQUEST_SUMMARY =
            new EventContentType("request-summary", null, REQUEST_SUMMARY_TYPE, true);
    public static final EventContentType VIRTUAL_LOADING =
            new EventContentType("loading", null, LOADING_TYPE, true);
    public static final EventContentType VIRTUAL_PRE_MEET_AND_GREET_CALL =
            new EventContentType("pre-meet-and-greet-call", null, PRE_MEET_AND_GREET_CALL_TYPE, true);
    public static final EventContentType VIRTUAL_START_VIDEO_CALL =
            new EventContentType("start-video-call", null, START_VIDEO_CALL_TYPE, true);

    /**
     * Event deserializes its content JSON into this class.
     */
    public final Class<?> javaType;
    public boolean isUserVisible;
    /**
     * The numeric id from the constants above, or -1 for the fallback constructor.
     */
    public final int typeId;

    /**
     * Fallback for a value that matches no declared kind: content is read as a generic Map, the
     * kind is not user visible, and typeId is -1.
     */
    protected EventContentType(String valueString) {
        super(valueString);
        // Should never reach ... hopefully
        javaType = Map.class;
        isUserVisible = false;
        typeId = -1;
    }

    /**
     * The type may be null, as it is for the virtual kinds.
     */
    public EventContentType(String valueString, Class<?> type, int typeId, boolean isUserVisible) {
        super(valueString);
        this.typeId = typeId;
        javaType = type;
        this.isUserVisible = isUserVisible;
    }
}
