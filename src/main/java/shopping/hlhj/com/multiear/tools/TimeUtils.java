/*
 * Formats times for display. secToTime turns a second count into a zero-padded HH:MM:SS string,
 * helped by unitFormat. CalculateTime turns a yyyy-MM-dd HH:mm:ss timestamp into a relative label
 * measured from the current clock.
 */
package shopping.hlhj.com.multiear.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * A count of 3725 gives 62 minutes, hence hour 1, minute 2 and second 5, and the result
     * "01:02:05". Zero or negative input gives all zeros. From 360000 seconds up, the hour exceeds
     * 99 and the result is capped at "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr =  "00" + ":" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }
    public static String unitFormat(int i) {
        // Pads only 0 to 9 with a leading zero. Negative values and values of 10 or more are
        // printed as they are.
        return  i>=0 && i<10 ? "0" + Integer.toString(i) : "" + i;
    }


    /**
     * The day count is whole 24-hour spans, not calendar days. Input from 90 minutes ago gives a
     * day count of 0 and an hour count of 1, so it gets the today prefix with HH:mm. Unparseable
     * input, and input at least two days old, is returned unchanged.
     */
    public static String CalculateTime(String time){
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = form.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        long timeMillis =  d.getTime();
        long s= currentTimeMillis-timeMillis;
        if (s<0){
            return"输入的时间不对";
        }
        String ret = null;
        SimpleDateFormat sdf =new SimpleDateFormat("HH:mm");
        long second = s / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        long day = hour / 24;
        long month = day / 30;
        long year = month / 12;
        if (year > 0||month>0){
            return time;
        }else if (day >= 2){
            return  time;
        }else if (day == 1){
            ret ="昨天"+sdf.format(d);
        }else if (hour > 0){
            ret ="今天"+sdf.format(d);
        }else if (minute > 0){
            ret =minute+"分钟前";
        }else if (second >= 0){
            ret="刚刚";
        }
        return ret;
    }
}
