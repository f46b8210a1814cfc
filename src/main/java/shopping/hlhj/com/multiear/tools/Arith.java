package shopping.hlhj.com.multiear.tools;

import java.math.BigDecimal;

/**
 * 这个类是用来进行高精度计算的工具类。
 */
public final class Arith {

	// 默认除法运算精度
	private static final int DEF_DIV_SCALE = 4;

	// 这个类不能实例化
	private Arith() {
	}

	/**
	 * 提供精确的加法运算。
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */

	public static final double add(double v1, double v2) {
		// Double.toString gives the short decimal form, so 0.1 becomes exactly 0.1 and add(0.1,
		// 0.2) returns 0.3, not 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */

	public static final double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供精确的乘法运算。
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */

	public static final double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到小数点以后4位，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 两个参数的商
	 */

	public static final double div(double v1, double v2) {
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 提供（相对）精确的除法运算。 当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商，除数为0时返回0
	 */
	public static final double div(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// A zero divisor returns 0 instead of throwing, so callers cannot tell it from a real zero
		// quotient.
		if (v2 == 0) {
			return 0;
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// The third argument is a rounding mode: DEF_DIV_SCALE is 4, the value of
		// BigDecimal.ROUND_HALF_UP. So div(1, 3) gives 0.3333 and div(2, 3) gives 0.6667.
		return b1.divide(b2, scale, DEF_DIV_SCALE).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static final double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one only applies the scale with half-up rounding, e.g. round(2.345, 2) gives
		// 2.35.
		return b.divide(one, scale, DEF_DIV_SCALE).doubleValue();
	}

	/**
	 * 将double转为保留10位小数的BigDecimal。
	 * 
	 * @param v
	 *            需要转换的数字
	 * @return 向正无穷方向舍入后的结果
	 */
	public static final BigDecimal convertDouble(double v) {
		// This keeps the exact binary value, unlike the other methods. Mode 2 is ROUND_CEILING, so
		// 0.1 becomes 0.1000000001 at scale 10.
		BigDecimal decimal = new BigDecimal(v);
		// 设置位数
		int scale1 = 10;
		// 舍入模式：向正无穷方向舍入
		int roundingMode1 = 2;
		return decimal.setScale(scale1, roundingMode1);
	}

	/*
	 * 获取两个double 值是否相等
	 */

	public static final boolean equals(double one, double two) {
		/* <= 0.0000001  (七位小数点 )*/
		return Math.abs(sub(one, two)) <= 0.0000001;
	}

}
