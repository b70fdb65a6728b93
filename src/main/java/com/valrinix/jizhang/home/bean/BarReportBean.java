/*
 * Holds bar-chart report values: week and month numbers as ints, and the month's income and
 * expenditure as doubles. The getters and setters pass values straight through with no checks, so
 * every field is 0 until set.
 */
package com.valrinix.jizhang.home.bean;

public class BarReportBean {
    private int barWeek;
    private int barMonth;
    private double barMonthIncome;
    private double barMonthExpenditure;

    public int getBarWeek() {
        return barWeek;
    }

    public void setBarWeek(int barWeek) {
        this.barWeek = barWeek;
    }

    public int getBarMonth() {
        return barMonth;
    }

    public void setBarMonth(int barMonth) {
        this.barMonth = barMonth;
    }

    public double getBarMonthIncome() {
        return barMonthIncome;
    }

    public void setBarMonthIncome(double barMonthIncome) {
        this.barMonthIncome = barMonthIncome;
    }

    public double getBarMonthExpenditure() {
        return barMonthExpenditure;
    }

    public void setBarMonthExpenditure(double barMonthExpenditure) {
        this.barMonthExpenditure = barMonthExpenditure;
    }
}
