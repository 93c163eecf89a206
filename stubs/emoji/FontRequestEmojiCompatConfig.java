// Stand-in for emoji2's FontRequestEmojiCompatConfig (dead copy in app.tasks.TaskRunnable kind 0): its metadata loader.
package emoji;

public final class FontRequestEmojiCompatConfig {
    public final FontMetadataLoader loader;

    public FontRequestEmojiCompatConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
