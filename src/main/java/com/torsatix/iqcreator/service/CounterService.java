/*
 * Counts game launches and whole days since the first launch, keeping both in LocalData.
 * initialize must run once per launch before the queries, since it raises the start count, stamps
 * the first-start time and sets the flag that clear resets.
 */
package com.torsatix.iqcreator.service;

import com.torsatix.iqcreator.dal.LocalData;

/**
Сервис подсчета количества сессий старта игры
 */
public class CounterService {

	private static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

    private static boolean isFirstStartToday = false;

    public static void initialize() {
        incStartCount();
        // The first-start time is stamped before getDay is used below, so the first launch counts
        // as day 0.
        if (LocalData.getInstance().getDateFirstStart() == 0) {
            LocalData.getInstance().setDateFirstStart(System.currentTimeMillis());
        }
        if (LocalData.getInstance().getDayCount() != getDay()) {
            isFirstStartToday = true;
            LocalData.getInstance().setDayCount(getDay());
        }
    }

    public static void clear() {
        isFirstStartToday = false;
    }

    public static boolean isFirstStart() {
        return LocalData.getInstance().getStartCount() == 1;
    }

    public static boolean isFirstDay() {
        return getDay() == 0;
    }

    public static boolean isFirstStartToday() {
        return isFirstStartToday;
    }

    /**
     * Whole days are truncated: 36 hours after the first start gives 129600000 / 86400000 = 1.
     */
    private static int getDay() {
        return (int) ((System.currentTimeMillis() - LocalData.getInstance().getDateFirstStart()) / DAY_IN_MILLIS);
    }

    private static void incStartCount() {
        LocalData.getInstance().setStartCount(LocalData.getInstance().getStartCount() + 1);
    }
}
