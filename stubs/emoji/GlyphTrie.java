// Stand-in for emoji2's MetadataRepo.Node (package-private) as the copied MetadataRepo (TemplateStore kind 4) uses it: keeps the glyphs added to it; no lookup is made through it.
package emoji;

import java.util.ArrayList;
import java.util.List;

public class GlyphTrie {

    public final List<GlyphMetadata> glyphs;

    public GlyphTrie(int capacity) {
        this.glyphs = new ArrayList<>(capacity);
    }

    public void put(GlyphMetadata metadata, int start, int end) {
        // Start and end are ignored; emoji2's node files each glyph under its codepoints, from
        // start to end.
        glyphs.add(metadata);
    }
}
