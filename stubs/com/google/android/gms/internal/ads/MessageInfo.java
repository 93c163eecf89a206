// Stand-in for the shaded protobuf-lite RawMessageInfo (not served): the default instance, the field-info string and its objects.
package com.google.android.gms.internal.ads;

public class MessageInfo {

    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
