// Stand-in for UMP's consent-info update request (not served), under the scrambled name the code
// uses: the update always succeeds.
package P0;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import S3.b_2;
import s3.a0_2;

public final class n_2 implements Runnable {
    public final a0_2 requester;
    public final Activity activity;
    public final b_2 params;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public n_2(a0_2 requester, Activity activity, b_2 params, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
