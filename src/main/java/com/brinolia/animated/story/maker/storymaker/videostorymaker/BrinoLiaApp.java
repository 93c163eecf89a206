/*
 * Application startup, run once per process in onCreate. It initializes the mobile ads SDK and
 * installs a request configuration on the shared MobileAdsManager. It then opens the app's
 * default-named shared preferences into a static holder and creates an AppOpenAdManager for this
 * application.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker;

import adclient.AdsService;
import adclient.MobileAdsManager;

import logging.AdLog;

import app.media.AppOpenAdManager;

import android.app.Application;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;
import com.google.android.gms.internal.ads.PreferencesHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrinoLiaApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        List asList = Arrays.asList("");
        ArrayList arrayList = new ArrayList();
        PublisherPrivacyPersonalizationState personalizationState = PublisherPrivacyPersonalizationState.DEFAULT;
        arrayList.clear();
        if (asList != null) {
            arrayList.addAll(asList);
        }
        // Both tags are -1, the value the check below treats as unset, and the list built above
        // goes in as the fourth argument.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, arrayList, personalizationState);
        MobileAdsManager manager = MobileAdsManager.getInstance();
        // Throws NullPointerException here if getInstance returned null, before the lock is taken.
        manager.getClass();
        synchronized (manager.lock) {
            RequestConfiguration previousConfiguration = manager.requestConfiguration;
            manager.requestConfiguration = requestConfiguration;
            AdsService service = manager.service;
            // The new configuration is always stored. It is pushed to a live service only when one
            // exists and the previous configuration had either tag set to something other than -1.
            if (service != null && (previousConfiguration.tagForChildDirectedTreatment != -1 || previousConfiguration.tagForUnderAgeOfConsent != -1)) {
                try {
                    service.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                } catch (RemoteException e) {
                    // A failed remote call is only logged, and startup continues.
                    AdLog.error("Unable to set request configuration parcel.", e);
                }
            }
        }
        String preferencesName = getPackageName();
        if (TextUtils.isEmpty(preferencesName)) {
            preferencesName = getPackageName();
        }
        // A package name a.b, for example, gives a.b_preferences; mode 0 on the next line is
        // MODE_PRIVATE.
        preferencesName += "_preferences";
        PreferencesHolder.preferences = getSharedPreferences(preferencesName, 0);
        new AppOpenAdManager(this);
    }

}
