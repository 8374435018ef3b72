/* Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a quality report of a transfer; nothing is reported from here. */
package com.tencent.imsdk.utils;

public class QualityReportHelper {
    public QualityReportHelper(int eventType) {
    }
}
