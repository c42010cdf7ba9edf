/*
 * Performs decimal arithmetic on numbers passed and returned as strings, plus percentage
 * formatting. add, multiply, subtract and divide each parse both operands as BigDecimal, so no
 * binary floating-point error enters the result. They return plain, non-exponent text, or null
 * when parsing or the operation throws. All methods are static and share no state.
 */
package cn.cyrenia.mcd.util;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * 提供浮点数运算方法
 */
public class StringAmountCalUtil {

	/**
	 * 计算百分比
	 * @param x
	 * @param total
	 * @param num 保留的小数位数
	 * @return
	 */
	public static String getPercent(int x,int total,int num){  
		// Dividing as floats keeps int division from truncating. With total 0 the quotient is
		// Infinity, or NaN when x is also 0, and "--" is returned for both.
		String result="";//接受百分比的值   
		float x_float=x;   
		float total_float=total;   
		float tempresult=x_float/total_float;    
		//判断NaN或无穷大（total为0）
		if(Float.isNaN(tempresult) || Float.isInfinite(tempresult))
		{
			result = "--";
		}
		else
		{
			// The formatter multiplies by 100 and uses the default locale. Raising the minimum
			// fraction digits also raises the maximum, so x=1, total=3, num=2 gives 33.33%.
			NumberFormat nf=NumberFormat.getPercentInstance();
			nf.setMinimumFractionDigits(num);   //设置百分数精确度
			result=nf.format(tempresult);  
		}
		return result;   
	}  
	
	
	public static String add(String param1, String param2)
	{
		String result = null;
		try 
		{
			BigDecimal bigParm1 = new BigDecimal(param1);
			BigDecimal bigParm2 = new BigDecimal(param2);
			BigDecimal addObj = bigParm1.add(bigParm2);
			return addObj.toPlainString();
		}catch (Exception ex)
		{
		}
		return result;
			
	}
	
	
	 /**
     * 提供（相对）精确的乘法运算。 
     */
	public static String multiply(String param1, String param2)
	{
		String result = null;
		try 
		{
			BigDecimal bigParm1 = new BigDecimal(param1);
			BigDecimal bigParm2 = new BigDecimal(param2);
			BigDecimal multiplyObj = bigParm1.multiply(bigParm2);
			return multiplyObj.toPlainString();
		}catch (Exception ex)
		{
		}
		return result;
	}
	
	 /**
     * 提供（相对）精确的减法运算。
     */
	public static String subtract(String param1, String param2)
	{
		String result = null;
		try 
		{
			BigDecimal bigParm1 = new BigDecimal(param1);
			BigDecimal bigParm2 = new BigDecimal(param2);
			BigDecimal subtractObj = bigParm1.subtract(bigParm2);
			return subtractObj.toPlainString();
		}catch (Exception ex)
		{
		}
		return result;
	}
	
	 /**
     * 提供（相对）精确的除法运算。结果保留被除数的精度，
     * 其后的数字按ROUND_HALF_DOWN舍入。
     */
	public static String divide(String param1, String param2)
	{
		String result = null;
		try 
		{
			BigDecimal bigParm1 = new BigDecimal(param1);
			BigDecimal bigParm2 = new BigDecimal(param2);
			// The 5 is the rounding-mode constant and the result keeps param1's scale, so "10"/"3"
			// gives "3" while "10.00"/"3" gives "3.33". A zero divisor throws, is printed, and
			// null is returned.
			BigDecimal divideObj = bigParm1.divide(bigParm2, 5);
			return divideObj.toPlainString();
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 四舍六入
	 * @return String
	 */
	public static String FourUpSixInto(String param1)
	{
		// Keeps two decimals and rounds a tie toward the even digit, so "2.345" becomes "2.34" and
		// "2.355" becomes "2.36". Unlike the other methods, bad input throws instead of returning
		// null.
		String result = new BigDecimal(param1).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();
	    return result;
	}
	
}
