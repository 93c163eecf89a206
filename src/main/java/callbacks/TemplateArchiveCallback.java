package callbacks;

import java.io.File;

/** Receives the downloaded template archive (Resource/&lt;title&gt;.zip) once the download dialog closes. */
public interface TemplateArchiveCallback {
    void onArchiveDownloaded(File zip);
}
