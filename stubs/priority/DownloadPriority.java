// Stand-in for PRDownloader's Priority (not served).
package priority;

public enum DownloadPriority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
