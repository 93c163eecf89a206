// Stand-in for Firebase Installations' registrar (Firebase is not served): there is no installations component to build.
package com.google.firebase.installations;

import container.ComponentContainer;

public final class FirebaseInstallationsRegistrar {

    private FirebaseInstallationsRegistrar() {
    }

    public static Object createInstallations(ComponentContainer container) {
        return null;
    }
}
