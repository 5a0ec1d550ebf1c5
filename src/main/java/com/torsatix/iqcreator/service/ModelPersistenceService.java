/*
 * Saves and restores the current game as a string in LocalData. The model is written as JSON
 * inside a second JSON wrapper that records its class name, so restore can rebuild the right Base
 * subclass.
 */
package com.torsatix.iqcreator.service;

import com.badlogic.gdx.utils.Json;
import com.torsatix.iqcreator.dal.LocalData;
import com.torsatix.iqcreator.model.Base;
import com.torsatix.iqcreator.model.ModelHolder;

/**
Сервис сохранения/восстановления текущей игры
 */
public class ModelPersistenceService {

	private static Base restore() throws ClassNotFoundException {
		final String value = LocalData.getInstance().getModel();
		if (value == null || value.equals("")) {
			return null;
		}
		final Json json = new Json();
		final ModelHolder modelHolder = json.fromJson(ModelHolder.class, value);
		return (Base) json.fromJson(Class.forName(modelHolder._class), modelHolder.model);
	}

	/**
	 * Any failure, such as bad JSON or an unknown class, is treated the same as having no saved
	 * game, and the bad save is cleared.
	 */
	private static Base tryRestore() {
		Base model = null;
		try {
			model = restore();
		} catch (Exception e) {
			reset();
		}
		return model;
	}

	private static void save(Base model) {
		final Json json = new Json();
		final ModelHolder modelHolder = new ModelHolder();
		modelHolder._class = model.getClass().getName();
		modelHolder.model = json.toJson(model);
		final String value = json.toJson(modelHolder);
		LocalData.getInstance().setModel(value);
	}

	public static void put(Base model) {
		// A finished game is dropped instead of saved, so it cannot be restored later.
		if (model.isGameover()) {
			reset();
		} else {
			save(model);
		}
	}

	public static Base get() {
		Base model = tryRestore();
		// Clearing the save before resuming makes a restore one-shot: a second get returns null
		// until put saves again.
		if (model != null) {
			reset();
			model.resume();
		}
		return model;
	}

	public static void reset() {
		LocalData.getInstance().setModel("");
	}

	/**
	 * Only checks for a non-empty string; a stored value that later fails to parse still counts as
	 * existing.
	 */
	public static boolean exists() {
		final String value = LocalData.getInstance().getModel();
		if (value == null || value.equals("")) {
			return false;
		} else {
			return true;
		}
	}

}
