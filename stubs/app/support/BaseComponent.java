// Stand-in for the unidentified library base class that the dead copy AbstractTextLayoutImpl
// extends: it adds no state or behaviour.
package app.support;

public abstract class BaseComponent {
}
