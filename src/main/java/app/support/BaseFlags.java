/*
 * Adds only a zero-valued defaultFlags constant to SupportBase.
 */
package app.support;

public abstract class BaseFlags extends SupportBase {
    public static final int defaultFlags = 0;
}
