// Stand-in for emoji2's EmojiMetadata (its constructor is package-private) as the copied MetadataRepo (TemplateStore kind 4) uses it: entry number index of the repo's metadata list.
package emoji;

import app.template.TemplateStore;

import flatdata.TableBase;

public class GlyphMetadata {

    public final TemplateStore repo;

    public final int index;

    public GlyphMetadata(TemplateStore repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item table: element index of the list's vector field 6. */
    public TableBase getItem() {
        TableBase list = (TableBase) repo.first;
        int vector = list.offsetOf(6) + list.position;
        vector += list.buffer.getInt(vector);
        int element = vector + 4 + index * 4;
        TableBase item = new TableBase();
        item.buffer = list.buffer;
        item.position = element + list.buffer.getInt(element);
        return item;
    }

    /** The length of the item's codepoints vector (field 16); 0 when absent. */
    public int getCodepointCount() {
        TableBase item = getItem();
        int offset = item.offsetOf(16);
        if (offset == 0) {
            return 0;
        }
        int vector = offset + item.position;
        vector += item.buffer.getInt(vector);
        return item.buffer.getInt(vector);
    }
}
