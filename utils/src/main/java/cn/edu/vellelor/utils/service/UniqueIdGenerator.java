/*
 * Hands out random ids from 1 to 32767 and records each one in a static list, so an id is not
 * returned twice within the process.
 */
package cn.edu.vellelor.utils.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class UniqueIdGenerator {

	private static List<Integer> usedIds = new ArrayList<Integer>();
	private static Random random = new Random();

	public static int nextUniqueId() {
		int result = 0;
		if (usedIds.size() == 0) {
			// nextInt(32767) yields 0 to 32766, and adding 1 shifts that to 1 to 32767.
			result = random.nextInt(Short.MAX_VALUE) + 1;
		} else {
			result = random.nextInt(Short.MAX_VALUE) + 1;
			while (usedIds.contains(result)) {
				result = random.nextInt(Short.MAX_VALUE) + 1;
			}
		}
		// The list only grows.
		usedIds.add(result);
		return result;
	}
}
