/*
 * A Predicate that returns false for every kind. The kind only selects which ExportSuccessCallback
 * cast runs, so a null argument yields false, and a non-null argument of another type throws
 * ClassCastException.
 */
package app.billing.connection;

import com.google.android.gms.internal.play_billing.n0_2;

import java.util.function.Predicate;

public final class FalsePredicate implements Predicate {
    public final int kind;

    public FalsePredicate(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                ExportSuccessCallback callback = (ExportSuccessCallback) obj;
                // Kind 0 returns here; the other kinds break out and reach the same false result
                // below.
                return false;
            case 1:
                ExportSuccessCallback callback2 = (ExportSuccessCallback) obj;
                break;
            default:
                ExportSuccessCallback callback3 = (ExportSuccessCallback) obj;
                break;
        }
        int loggerValue = n0_2.a;
        return false;
    }
}
