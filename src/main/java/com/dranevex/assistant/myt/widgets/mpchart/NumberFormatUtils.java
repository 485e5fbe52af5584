/*
 * Formats a number as plain text in the default locale, with at most a given count of decimals and
 * no grouping separators.
 */
package com.dranevex.assistant.myt.widgets.mpchart;

import java.text.NumberFormat;

public class NumberFormatUtils {

    /**
     * 数字按照指定的格式化规则显示
     *
     * @param number 原数字
     * @param digits 保留小数位数
     */

    public static String formatNumber(double number, int digits) {
        String result = "";
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(digits);
        // 是否以逗号隔开, 默认true以逗号隔开,如[123,456,789.128]
        nf.setGroupingUsed(false);
        result = nf.format(number);
        // 舍去多余的0
        if (result.contains(".")) {
            String withoutDecimal = result.split("\\.")[0];
            String decimal = result.split("\\.")[1];
            for (int i = decimal.length(); i > 0; i--) {
                String oneMore = decimal.substring(i - 1, i);
                if (oneMore.equals("0")) {
                    decimal = decimal.substring(0, i - 1);
                    continue;
                }
                return withoutDecimal + "." + decimal.substring(0, i);
            }
            result = withoutDecimal;
        }
        return result;
    }
}
