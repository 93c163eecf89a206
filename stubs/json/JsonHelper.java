// Stand-in for the Mobile Ads SDK's JSON logging helper (not served): writes request headers as name/value pairs.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonHelper {

    public static final Object DEFAULT = new Object();

    private JsonHelper() {
    }

    public static void writeHeaders(JsonWriter writer, Map headers) throws IOException {
        writer.name("headers").beginArray();
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                writer.beginObject();
                writer.name("name").value(String.valueOf(header.getKey()));
                writer.name("value").value(String.valueOf(header.getValue()));
                writer.endObject();
            }
        }
        writer.endArray();
    }
}
