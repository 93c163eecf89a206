// Stand-in for Firebase measurement's "send default event parameters to the service" task (not served): no service to send to.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.events.internal.ServiceClient;
import com.google.android.gms.measurement.internal.AppMetadataParcel;

public final class SendDefaultEventParamsTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadataParcel appInfo;
    public final Bundle params;

    public SendDefaultEventParamsTask(ServiceClient client, AppMetadataParcel appInfo, Bundle params, int kind, int flags) {
        this.client = client;
        this.appInfo = appInfo;
        this.params = params;
    }

    @Override
    public void run() {
        // Nothing is sent even when a service is bound, unlike the real task.
        if (client.service == null) {
            client.log().error.log("Failed to send default event parameters to service");
        }
    }
}
