// Stand-in for Firebase Analytics' connector registrar (Firebase is not served): there is no analytics connector to build.
package com.google.firebase.analytics.connector.internal;

import jobs.ComponentResolver;

public final class AnalyticsConnectorRegistrar {

    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(ComponentResolver resolver) {
        return null;
    }
}
