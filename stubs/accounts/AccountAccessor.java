// Stand-in for Play services' IAccountAccessor binder interface (not served).
package accounts;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
