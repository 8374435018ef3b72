/*
 * Reads a file from the app's assets into one string.
 */
package com.privetia.tsinghuaeclass.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public String readAsset(Context context, String asset) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(asset)));
            String next;
            // readLine strips line terminators and the lines are joined with no separator, so an
            // asset containing "a", a newline and "b" yields "ab". On an IOException, whatever was
            // read before it is returned, which may be empty.
            while ((next = reader.readLine()) != null) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
