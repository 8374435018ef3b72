/*
 * Reads the application's meta-data and, through reflection, instantiates every class whose key
 * holds the value in MODULE_VALUE, returning them as a list.
 */
package com.privetia.basemodule.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the ConfigModules named in the manifest: each application meta-data whose value is
 * "ConfigModule" names a class with a public no-argument constructor.
 */
public final class ManifestParser {

    private static final String MODULE_VALUE = "ConfigModule";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data gives an empty list.
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        // The key is the full class name. A class that isn't a ConfigModule fails
                        // with a ClassCastException, which the catch below doesn't wrap.
                        modules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // A missing package, class or accessible no-argument constructor reaches the caller as
            // an unchecked exception with the cause attached.
            throw new RuntimeException("Unable to find the ConfigModules", e);
        }
        return modules;
    }
}
