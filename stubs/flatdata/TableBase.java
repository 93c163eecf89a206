// Stand-in for emoji2's flatbuffer Table (its fields and __offset are protected) as the copied MetadataRepo (TemplateStore kind 4) reads it.
package flatdata;

import java.nio.ByteBuffer;

public class TableBase {

    public ByteBuffer buffer;

    public int position;

    /** The offset of a field from the table start, read from the vtable; 0 when the field is absent. */
    public int offsetOf(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
