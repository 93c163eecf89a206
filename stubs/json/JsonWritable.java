// Stand-in for the Mobile Ads SDK's JSON-loggable interface (not served), as TemplateStore's request logger implements it.
package json;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {

    void writeTo(JsonWriter writer) throws IOException;
}
