// Stand-in for a library type that SourceInfo holds (its origin is not identifiable; nothing constructs SourceInfo): only stored.
package payload;

public class RequestPayload {
}
