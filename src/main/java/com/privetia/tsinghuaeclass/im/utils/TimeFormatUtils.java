/*
 * Formats a server timestamp given in seconds as a display string that grows more detailed the
 * older it is, for the chat screen and the conversation list. Both methods use the same ladder. A
 * Calendar is moved from now back to today's midnight, then to yesterday's midnight, then to
 * January 1 of that year. The first boundary the input falls after picks the pattern. Year, month,
 * day and yesterday labels come from string resources, and Calendar and SimpleDateFormat use the
 * default time zone and locale.
 */
package com.privetia.tsinghuaeclass.im.utils;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.tsinghuaeclass.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Module: IMSDK 消息时间格式显示类
 */
public class TimeFormatUtils {

    /**
     * 聊天界面会话的时间显示按如下规则：<br/>
     * 今天 显示 HH:mm<br/>
     * 昨天 显示 昨天 HH:mm<br/>
     * 今年的 显示 M月d日 HH:mm<br/>
     * 今年以前的 显示 yyyy年MM月dd日 HH:mm<br/>
     *
     * @param time 服务器时间
     * @return 格式化后显示的日期
     */
    public static String formatChatTime(long time) {
        // Zero means no time and yields an empty string.
        if (0 == time) return "";
        Calendar inputTime = Calendar.getInstance();
        // Converts seconds to milliseconds. Passing milliseconds here would place the time far in
        // the future.
        inputTime.setTimeInMillis(time * 1000);
        Date currenTimeZone = inputTime.getTime();

        Calendar now = Calendar.getInstance();
        // A time not before now, such as one from a clock running ahead, shows only the full date,
        // with no time.
        if(!now.after(inputTime)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy"+BaseApplication.getContext().getResources().getString(R.string.time_year)+"MM"+BaseApplication.getContext().getResources().getString(R.string.time_month)+"dd"+BaseApplication.getContext().getResources().getString(R.string.time_day));
            return sdf.format(currenTimeZone);
        }
        // Clearing the fields from hour down to millisecond turns now into today's midnight.
        // before() is strict, so an input exactly at midnight falls into the next, older bucket.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        if (now.before(inputTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(currenTimeZone);
        }

        // Example: now is 09:00 and the message arrived at 22:40 the previous evening. It is not
        // after today's midnight but is after yesterday's, so it shows the yesterday label and
        // 22:40.
        now.add(Calendar.DATE, -1);
        if (now.before(inputTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return BaseApplication.getContext().getResources().getString(R.string.time_yesterday)+" "+sdf.format(currenTimeZone);
        }

        // Starting from yesterday's midnight, this moves to January 1 of that year; anything after
        // it shows month and day without the year.
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, Calendar.JANUARY);
        if (now.before(inputTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("M"+BaseApplication.getContext().getResources().getString(R.string.time_month)+"d"+BaseApplication.getContext().getResources().getString(R.string.time_day)+" HH:mm");
            return sdf.format(currenTimeZone);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"+BaseApplication.getContext().getResources().getString(R.string.time_year)+"MM"+BaseApplication.getContext().getResources().getString(R.string.time_month)+"dd"+BaseApplication.getContext().getResources().getString(R.string.time_day)+" HH:mm");
        return sdf.format(currenTimeZone);

    }


    /**
     * 会话界面的时间显示按如下规则：<br/>
     * 今天 显示 HH:mm<br/>
     * 昨天 显示 昨天<br/>
     * 今年的 显示 M月d日<br/>
     * 今年以前的 显示 yyyy年MM月dd日<br/>
     *
     * @param time 服务器时间
     * @return 格式化后显示的日期
     */
    public static String formatConversationTime(long time) {
        if (0 == time) return "";
        Calendar inputTime = Calendar.getInstance();
        inputTime.setTimeInMillis(time * 1000);
        Date currenTimeZone = inputTime.getTime();

        Calendar now = Calendar.getInstance();
        // Sets now to 23:59 today, so only inputs past today's last minute count as future and
        // show a full date. Seconds and milliseconds keep their current values.
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        if(now.before(inputTime)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy"+BaseApplication.getContext().getResources().getString(R.string.time_year)+"MM"+BaseApplication.getContext().getResources().getString(R.string.time_month)+"dd"+BaseApplication.getContext().getResources().getString(R.string.time_day));
            return sdf.format(currenTimeZone);
        }

        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        if (now.before(inputTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(currenTimeZone);
        }

        // Unlike formatChatTime, the yesterday bucket here shows only the label, with no time.
        now.add(Calendar.DATE, -1);
        if (now.before(inputTime)) {

            return BaseApplication.getContext().getResources().getString(R.string.time_yesterday);
        }

        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, Calendar.JANUARY);
        // Dates earlier this year show month and day; older ones fall through to the full date
        // below.
        if (now.before(inputTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("M"+BaseApplication.getContext().getResources().getString(R.string.time_month)+"d"+BaseApplication.getContext().getResources().getString(R.string.time_day));
            return sdf.format(currenTimeZone);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"+BaseApplication.getContext().getResources().getString(R.string.time_year)+"MM"+BaseApplication.getContext().getResources().getString(R.string.time_month)+"dd"+BaseApplication.getContext().getResources().getString(R.string.time_day));
        return sdf.format(currenTimeZone);
    }


}
