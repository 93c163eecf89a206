/*
 * Abstract BaseComponent subclass that adds nothing beyond an empty public constructor.
 */
package app.support;

public abstract class AbstractTextLayoutImpl extends BaseComponent {
    public AbstractTextLayoutImpl() {
    }
}
