package com.dd2007.app.aijiawuye.tools;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算，包括加减乘除和四舍五入
 *  加、减、乘、除运算。Double和Float型数据进行加、减、乘、除运算时，会导致精度丢失。
 * 解决方案：创建BigDecimal类型数据进行加、减、乘、除运算。
 */
public class Arith {

	/**
	 * 提供（相对）精确的加法运算。
	 * 
	 * @param augend
	 *            被加数
	 * @param addend
	 *            加数
	 * @return 两个参数的和
	 */

	public static double add(double augend, double addend) {
		// Double.toString gives the short decimal text, so each operand enters as its decimal
		// value, not the full binary value of the double. The result is turned
		// back into a double by doubleValue.
		BigDecimal a1 = new BigDecimal(Double.toString(augend));
		BigDecimal a2 = new BigDecimal(Double.toString(addend));
		return a1.add(a2).doubleValue();
	}

	/**
	 * 提供（相对）精确的减法运算。
	 * 
	 * @param minuend
	 *            被减数
	 * @param subtrahend
	 *            减数
	 * @return 两个参数的差
	 */

	public static double sub(double minuend, double subtrahend) {
		BigDecimal a1 = new BigDecimal(Double.toString(minuend));
		BigDecimal a2 = new BigDecimal(Double.toString(subtrahend));
		return a1.subtract(a2).doubleValue();
	}

	/**
	 * 提供（相对）精确的乘法运算。
	 * 
	 * @param multiplicand
	 *            被乘数
	 * @param multiplier
	 *            乘数
	 * @return 两个参数的积
	 */

	public static double mul(double multiplicand, double multiplier) {
		BigDecimal a1 = new BigDecimal(Double.toString(multiplicand));
		BigDecimal a2 = new BigDecimal(Double.toString(multiplier));
		return a1.multiply(a2).doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度， 以后的数字四舍五入。
	 * 
	 * @param dividend
	 *            被除数
	 * @param divisor
	 *            除数
	 * @param scale
	 *            表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 * @throws IllegalAccessException
	 */
	public static double div(double dividend, double divisor, int scale)
			throws IllegalAccessException {
		if (scale < 0) {
			throw new IllegalAccessException("精确度不能小于0");
		}
		// Double.toString gives the short decimal text, so 2.345 enters as exactly 2.345. A zero
		// divisor makes divide throw ArithmeticException. NaN or infinity fail here with
		// NumberFormatException.
		BigDecimal b1 = new BigDecimal(Double.toString(dividend));
		BigDecimal b2 = new BigDecimal(Double.toString(divisor));

		// With HALF_UP, div(2, 3, 2) gives 0.67 and div(10, 3, 2) gives 3.33.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param dividend
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double round(double dividend, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b = new BigDecimal(Double.toString(dividend));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one at the given scale only rounds. round(2.345, 2) gives 2.35 because the
		// decimal text is rounded.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 默认，提供精确的小数位四舍五入处理,保留两位小数
	 *
	 * @param dividend
	 *            需要四舍五入的数字
	 * @return 四舍五入后的结果
	 */
	public static double round(double dividend) {
		BigDecimal b = new BigDecimal(Double.toString(dividend));
		BigDecimal one = new BigDecimal("1");
		return b.divide(one, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static String roundStr(double dividend) {
		BigDecimal b = new BigDecimal(Double.toString(dividend));
		BigDecimal one = new BigDecimal("1");
		// Unlike round, the string keeps trailing zeros: 1.5 gives "1.50".
		return "" + b.divide(one, 2, BigDecimal.ROUND_HALF_UP);
	}

}
