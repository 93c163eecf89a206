package R1;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

import billing.ResultInfo;

/**
 * The splash screen's consent-update failure listener: logs the error (the splash then waits for
 * consent from an earlier session).
 */
public final class d_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(ResultInfo formError) {
        Log.w("FadeMove", formError.code + ": " + formError.message);
    }
}
