// Stand-in for the Google Analytics SDK's HitBuilders: each builder gives the hit's fields as a plain map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each hit as a map keyed by plain names such as type, category and value, unlike the
 * Analytics SDK, whose built maps key on Measurement Protocol parameters such as &t and &ec.
 */
public class HitBuilders {
    static class HitBuilder {
        protected final Map<String, String> fields = new HashMap<String, String>();

        HitBuilder(String type) {
            fields.put("type", type);
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(fields);
        }
    }

    public static class AppViewBuilder extends HitBuilder {
        public AppViewBuilder() {
            super("screenview");
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            fields.put("value", String.valueOf(value));
            return this;
        }
    }

    public static class SocialBuilder extends HitBuilder {
        public SocialBuilder() {
            super("social");
        }

        public SocialBuilder setNetwork(String network) {
            fields.put("network", network);
            return this;
        }

        public SocialBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public SocialBuilder setTarget(String target) {
            fields.put("target", target);
            return this;
        }
    }
}
