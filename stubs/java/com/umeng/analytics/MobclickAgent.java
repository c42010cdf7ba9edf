/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics), which no registry here serves.
 * Only the member the app calls: onEvent records each event (id and attributes) in memory instead of uploading it.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One recorded event. */
    public static class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    private static final List<Event> events = new ArrayList<Event>();

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(new Event(eventId, map == null ? new HashMap<String, String>() : new HashMap<String, String>(map)));
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<Event>(events));
    }
}
