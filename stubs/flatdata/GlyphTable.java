// Stand-in for emoji2's flatbuffer MetadataList as the copied MetadataRepo (TemplateStore kind 4) names it: the root table of the emoji metadata.
package flatdata;

import java.nio.ByteBuffer;

public class GlyphTable extends TableBase {

    public GlyphTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }
}
