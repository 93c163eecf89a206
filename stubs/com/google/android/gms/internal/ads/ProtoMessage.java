// Stand-in for the Mobile Ads SDK's shaded protobuf-lite GeneratedMessageLite (not served), as SettingsMessage extends it: default instances by class and builders from them.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {

    private static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** NEW_BUILDER (method 5, ordinal 4) of dynamicMethod: a new builder for this message type. */
    public Object createBuilder() {
        return dynamicMethod(5, null);
    }

    /** The generated per-message operations, picked by method ordinal. */
    public abstract Object dynamicMethod(int method, ProtoMessage argument);
}
