// Stand-in for the unidentified library base class that the dead copy BaseFlags extends: it adds
// no state or behaviour.
package app.support;

public abstract class SupportBase {
}
