// Stand-in for emoji2's FontRequestEmojiCompatConfig (dead copy in app.tasks.TaskRunnable kind 0): its metadata loader.
package app.tasks;

public final class ExportErrorCallback {
    public final FontMetadataLoader loader;

    public ExportErrorCallback(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
