/*
 * Fixed lookup of eleven professions, built once when the class loads, from the string array
 * resource R.array.professions. Array element n becomes the profession with id n+1, so element 0
 * has id 1 and element 10 has id 11. The array must hold at least eleven entries. Because the map
 * is a LinkedHashMap, getProfessions returns the values in id order 1 to 11. getProfession returns
 * null for any id outside that range.
 */
package com.alrelin.api.data.app;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProfessionBox {

	private static final Map<Integer, Profession> professions;

	static {
		professions = new LinkedHashMap<Integer, Profession>();
		String[] arrays = WJApplication.getAppContext().getResources().getStringArray(R.array.professions);
		professions.put(1, new Profession(1, arrays[0]));
		professions.put(2, new Profession(2, arrays[1]));
		professions.put(3, new Profession(3, arrays[2]));
		professions.put(4, new Profession(4, arrays[3]));
		professions.put(5, new Profession(5, arrays[4]));
		professions.put(6, new Profession(6, arrays[5]));
		professions.put(7, new Profession(7, arrays[6]));
		professions.put(8, new Profession(8, arrays[7]));
		professions.put(9, new Profession(9, arrays[8]));
		professions.put(10, new Profession(10, arrays[9]));
		professions.put(11, new Profession(11, arrays[10]));
	}

	public static Profession getProfession(int id) {
		return professions.get(id);
	}

	public static Collection<Profession> getProfessions() {
		return professions.values();
	}
}
