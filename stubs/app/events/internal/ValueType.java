// Stand-in for the four-constant Firebase measurement enum that EventTypeMap and ScreenTypeMap map (not served). It is probably the
// consent status (EventType) under another name; nothing in the tree links the two, so it keeps its own name with the same constants.
package app.events.internal;

public enum ValueType {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
