package shopping.hlhj.com.multiear.tools;

import android.content.Context;
import android.os.Vibrator;

public class TipHelper {
	/**
	 * Wraps the system vibrator service. One overload vibrates for the given milliseconds, and the
	 * other plays a pattern once, because a repeat index of -1 disables repeating.
	 */
	public static void Vibrate(Context context, long second) {
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(second);
	}

	public static void Vibrate(Context context, long[] pattern) {
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(pattern, -1);
	}
	

}
