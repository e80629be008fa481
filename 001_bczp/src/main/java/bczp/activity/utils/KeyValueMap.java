/*
 * Keeps two parallel lists in insertion order, so the key at index i pairs with the value at index
 * i. Duplicates are kept, and lookups by key or value find the first match.
 */
package bczp.activity.utils;

import java.util.ArrayList;

public class KeyValueMap {

	private int position;

	public ArrayList<String> keys = new ArrayList<>();
	public ArrayList<String> values = new ArrayList<>();

	public KeyValueMap put(String key, String value) {
		keys.add(key);
		values.add(value);
		return this;
	}

	/**
	 * An unmatched value falls back to the first key, so on an empty map this throws
	 * IndexOutOfBoundsException; getValue(String) behaves the same way.
	 */
	public String getKey(String value) {
		position = values.indexOf(value);
		if (position < 0) {
			return keys.get(0);
		} else {
			return keys.get(position);
		}
	}

	public String getValue(String key) {
		position = keys.indexOf(key);
		if (position < 0) {
			return values.get(0);
		} else {
			return values.get(position);
		}
	}

	//未找到时返回空字符串
	public String getValue2(String key) {
		position = keys.indexOf(key);
		if (position < 0) {
			return "";
		} else {
			return values.get(position);
		}
	}

	public int size() {
		return keys.size();
	}

	public String getKey(int position) {
		return keys.get(position);
	}

	public String getValue(int position) {
		return values.get(position);
	}

	/**
	 * Returns -1 when the value is absent; value must not be null, since equals is called on it.
	 */
	public int getPositionByValue(String value) {
		for (int i = 0; i < values.size(); i++) {
			if (value.equals(values.get(i)))
				return i;
		}
		return -1;
	}

}
