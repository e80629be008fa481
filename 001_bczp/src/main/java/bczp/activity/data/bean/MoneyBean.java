/*
 * Holds a single balance value as a string.
 */
package bczp.activity.data.bean;

public class MoneyBean {
    public String Money;   // 余额
}
