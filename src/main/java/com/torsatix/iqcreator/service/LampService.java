/*
 * Keeps the lamp balance in LocalData; every change goes through inc, with dec(n) passing -n, as
 * one read-add-write.
 */
package com.torsatix.iqcreator.service;

import com.torsatix.iqcreator.dal.LocalData;

/**
 * Сервис учета лампочек
 */
public class LampService {

	public static int getCount() {
		return LocalData.getInstance().getLampCount();
	}

	public static void inc(int count) {
		LocalData.getInstance().setLampCount(LocalData.getInstance().getLampCount() + count);
	}

	public static void inc() {
		inc(1);
	}

	public static void dec(int count) {
		inc(-count);
	}

	public static void dec() {
		inc(-1);
	}

}
