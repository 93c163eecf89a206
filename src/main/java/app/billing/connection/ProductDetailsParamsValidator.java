/*
 * Throws IllegalArgumentException for a null argument. Non-null values pass, though one that isn't
 * an ExportSuccessCallback fails the cast.
 */
package app.billing.connection;

import java.util.function.Consumer;

public final class ProductDetailsParamsValidator implements Consumer {

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        if (((ExportSuccessCallback) obj) == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
