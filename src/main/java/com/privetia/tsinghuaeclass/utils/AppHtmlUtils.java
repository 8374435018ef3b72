/*
 * Two static helpers: one reads the app's version name from the PackageManager, and one rewrites
 * HTML so every img element scales to full width.
 */
package com.privetia.tsinghuaeclass.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.privetia.basemodule.util.ToastUtils;

public class AppHtmlUtils {

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        com.orhanobut.logger.Logger.d("获取版本信息啦-----");
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // The package name comes from ToastUtils.getContext() rather than the context
            // argument. If the PackageManager cannot find that package, an empty string is
            // returned.
            pi = pm.getPackageInfo(ToastUtils.getContext().getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将网页中所有图片的宽度设为100%，高度自适应
     */
    public static String adaptImageSizes(String content) {
        String result = content;
        try {
            // Jsoup wraps the input in a full document, so the result includes html, head and body
            // elements. For example, <img src=a> comes back inside a body tag with width="100%"
            // and height="auto" added. If anything throws, the original content is returned
            // unchanged.
            Document doc = Jsoup.parse(content);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            result = doc.toString();
        } catch (Exception e) {
        }
        return result;
    }


}
