/*
 * Java-serializable holder for an incoming notification's channel, recipient, text, images, icon,
 * event name, uuid list and payload version.
 */
package com.eltatra.api.models;

import java.io.Serializable;
import java.util.ArrayList;

public class RoverIncomingNotification implements Serializable {

    /**
     * A fixed ID keeps stored serialized copies readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -4396827696870441438L;
    public static final String ICON_NONE = "ICON_NONE";

    public String channel;
    public String to_address;
    public String action;
    public String content;
    public String title;
    public ArrayList<String> images;
    public String icon;
    public String event_name;
    public ArrayList<String> uuid;
    public int payload_version;
}
