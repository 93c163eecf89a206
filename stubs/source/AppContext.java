// Stand-in for ExoPlayer's MediaLoadData as the copied forwarding listeners (TemplateStore kinds 9, 10) name it: what a load carried and the media time span it covers.
package source;

public class AppContext {

    public final int dataType;
    public final int trackType;
    public final Object format;
    public final int selectionReason;
    public final Object selectionData;
    public final long startTime;
    public final long endTime;

    public AppContext(int dataType, int trackType, Object format, int selectionReason, Object selectionData, long startTime, long endTime) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
