/*
 * Static helpers that check decimal strings and compute an equal-installment monthly payment
 * rounded up.
 */
package cn.cytaria.framework.utils;

import android.text.TextUtils;

public class AppNumberHelper {

    /**
     * 是否数字
     */
    public static boolean isNumberDecimal(String number) {

        if (TextUtils.isEmpty(number)) {
            return false;
        }

        // Whole-string match of digits with at most one point: "3.14" and "5." pass, "-1" and ".5"
        // fail.
        String REGEX = "([0-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])";

        if (number.matches(REGEX)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 计算等额本息的每月还款额，向上取整到小数点后两位
     *
     * @param purchaseNum             本金
     * @param annualIncomeInterestNum 年化利率（百分数）
     * @param totalMonth              年数（每年12期）
     */
    public static double getDecimal(int purchaseNum, double annualIncomeInterestNum, int totalMonth) {

        // Converts an annual percent to a monthly fraction: 6 becomes 0.005.
        double monthIncomeInterestNum = annualIncomeInterestNum / 1200.0;
        int TENTHOUSANDNum = 1000;

        int monthAvgNum = (int) (purchaseNum * monthIncomeInterestNum * Math.pow(1 + monthIncomeInterestNum, totalMonth * 12) / (Math.pow(1 + monthIncomeInterestNum, totalMonth * 12) - 1) * TENTHOUSANDNum);

        // Rounds up to the next 0.01 using thousandths: 123.4567 truncates to 123456, remainder 6,
        // so 123466 then 123460, returning 123.46.
        if (monthAvgNum % 10 != 0) {
            monthAvgNum = monthAvgNum + 10;
        }
        monthAvgNum = monthAvgNum - monthAvgNum % 10;

        return monthAvgNum / 1000.0;
    }
}
