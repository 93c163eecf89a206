/*
 * Message type built on ProtoMessage with three string fields, an int kind, a long timestamp and
 * three flags. The static setters record field presence in bitField0 alongside the value, and
 * newBuilder starts from the shared default instance. dynamicMethod answers the base class's
 * requests for schema info, new instances, builders, the default instance and a lazily created
 * parser.
 */
package com.google.android.gms.internal.ads;

import enums.MethodOrdinals;

public final class SettingsMessage extends ProtoMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String title = "";
    /**
     * Presence bits set by the setters below are 1 for title, 2 for timestampMillis and 4 for
     * enabled; setting title and enabled, for example, leaves 5.
     */
    private int bitField0;
    private String label = "";
    private String detail = "";
    private int kind;
    private long timestampMillis;
    private boolean enabled;
    private boolean selected;
    private boolean pinned;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered at class load so the base class can look up the default instance by class.
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static void setTitle(SettingsMessage message, String value) {
        message.bitField0 |= 1;
        message.title = value;
    }

    public static void setTimestampMillis(SettingsMessage message, long value) {
        message.bitField0 |= 2;
        message.timestampMillis = value;
    }

    public static void setEnabled(SettingsMessage message, boolean value) {
        message.bitField0 |= 4;
        message.enabled = value;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.android.gms.internal.ads.ProtoMessage
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        // Ordinals 0 and 1 return the byte 1 and null; ordinals 2 to 6 return schema info, a fresh
        // message, a builder, the default instance and the parser.
        switch (MethodOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objs = new Object[10];
                objs[0] = "";
                objs[1] = "";
                objs[2] = "";
                objs[3] = "";
                objs[4] = "";
                objs[5] = KindVerifier.INSTANCE;
                objs[6] = "";
                objs[7] = "";
                objs[8] = "";
                objs[9] = "";
                return new MessageInfo(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked under the class lock so concurrent callers share one parser;
                    // PARSER is volatile for the unlocked first read.
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                    return parser;
                } else {
                    return parser;
                }
        }
        // Any other ordinal is rejected.
        throw new UnsupportedOperationException();
    }
}
