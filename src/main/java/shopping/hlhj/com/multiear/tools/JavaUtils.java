package shopping.hlhj.com.multiear.tools;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化工具
 */
public class JavaUtils {

    /**
     * Two decimals, rounded half-up: 12.5 gives "12.50", 0.005 gives "0.01".
     */
    public static String getNewdatafordot(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * millis is a time in milliseconds as a decimal string, formatted with pattern in the
     * device's time zone.
     */
    public static String numberDateFormat(String millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
    }
}
