// Stand-in for a library lookup interface merged into MediaPipeline (its origin is not identifiable): a value for a key and a second key.
package lookup;

public interface StringLookup {

    String lookup(String key, String secondKey);
}
