/*
 * Turns push notification payloads into RoverIncomingNotification objects from three sources: a
 * Bundle holding JSON under "com.parse.Data", a raw JSON string, or a Firebase data map. Each
 * public parse method runs validate on the result. On any failure it logs a remote "Bad
 * Notification Format" event with the input and returns null instead of throwing. parse(Map)
 * serializes the map to JSON and goes through the Bundle path, whereas parseFirebaseData reads
 * each key from the map by hand.
 */
package com.eltatra.android.gcm.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.models.RoverIncomingNotification;

import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public class NotificationParser {

    private RoverIncomingNotification getRoverIncomingNotification(Bundle bundle) {
        Gson gson = Utils.getGson();
        return getRoverIncomingNotification(gson, bundle.getString("com.parse.Data"));
    }

    private RoverIncomingNotification internalParseFirebaseData(Map data) {
        // The "uuid" value must be a string holding a JSON array, so ["a","b"] gives a list of a
        // and b. If it is missing or malformed, the error is only printed, and the list keeps
        // whatever entries were added before the failure.
        ArrayList<String> uuids = new ArrayList<>();
        try {
            String uuid = (String) (data.get("uuid"));
            JSONArray jsonArray = new JSONArray(uuid);
            for (int i = 0; i < jsonArray.length(); i++) {
                uuids.add(jsonArray.getString(i));
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }

        RoverIncomingNotification notification = new RoverIncomingNotification();
        notification.payload_version = safeGetInteger(data.get("payload_version"), 1);
        // A value that is not a String throws ClassCastException here, which parseFirebaseData
        // catches and turns into null.
        notification.title = (String) data.get("title");
        notification.action = (String) data.get("action");
        notification.content = (String) data.get("content");
        notification.event_name = (String) data.get("event_name");
        notification.uuid = uuids;
        notification.to_address = (String) data.get("to_address");
        return notification;
    }

    private RoverIncomingNotification validate(RoverIncomingNotification rin) throws InvalidObjectException{
        if (rin == null) {
            throw new InvalidObjectException("rin is null");
        }

        // Title and content may each be absent, but not both, and action is required in every
        // case.
        if (rin.title == null && rin.content == null) {
            throw new InvalidObjectException("title or content is required");
        }

        if (rin.action == null) {
            throw new InvalidObjectException("action is null");
        }

        return rin;
    }


    public RoverIncomingNotification parse(Bundle bundle) {
        try {
            return validate(getRoverIncomingNotification(bundle));
        } catch (Throwable t){
            LogManager.Remote.logDevEvent(new DevEvent("Bad Notification Format", t).addAttribute("bundle", bundle == null ? "null" : bundle.toString()));
            return null;
        }
    }

    public RoverIncomingNotification parseFirebaseData(Map data) {
        try {
            return validate(internalParseFirebaseData(data));
        } catch (Throwable t){
            LogManager.Remote.logDevEvent(new DevEvent("Bad Notification Format", t).addAttribute("map", Utils.getGson().toJson(data)));
            return null;
        }
    }

    /**
     * Numbers are truncated, so 2.9 gives 2. The string "3" gives 3, while " 3", "abc", null or
     * any other type give def.
     */
    public int safeGetInteger(Object o, int def){
        if (o instanceof Number){
            return ((Number)o).intValue();
        }
        if (o instanceof String){
            try {
                return Integer.parseInt((String)o);
            } catch (NumberFormatException nfe){
                return def;
            }
        }
        return def;
    }


    private RoverIncomingNotification getRoverIncomingNotification(Gson gson, String notificationString){
        if (notificationString == null){
            return null;
        }
        // Only the exact text "{}" is skipped. A Gson parse error is logged locally and null is
        // returned, which validate then reports as "rin is null".
        if (!notificationString.equals("{}")) {
            try {
                return gson.fromJson(notificationString, RoverIncomingNotification.class);
            } catch (Throwable t) {
                LogManager.e("NotificationParser", "hmm I thought that would work", t);
            }
        }
        return null;
    }


    public RoverIncomingNotification parse(String json){
        try {
            return validate(getRoverIncomingNotification(Utils.getGson(), json));
        } catch (Throwable t){
            LogManager.Remote.logDevEvent(new DevEvent("Bad Notification Format", t).addAttribute("rawJson", json));
            return null;
        }
    }

    public RoverIncomingNotification parse(Map data) {
        Bundle bundle = new Bundle();
        bundle.putString("com.parse.Data", Utils.getGson().toJson(data));
        return parse(bundle);
    }
}
