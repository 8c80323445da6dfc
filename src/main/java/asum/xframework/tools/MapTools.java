/*
 * Typed readers for loosely typed maps. Each method fetches the value and casts it to the exact
 * boxed type, and returns a default instead of throwing: 0, false or "" for the typed methods and
 * null for getObject.
 */
package asum.xframework.tools;

import java.util.Map;

public class MapTools {

	public static Object getObject(Map map, Object key) {
		try {
			return map.get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static int getInt(Map map, Object key) {
		try {
			// Unboxing a missing (null) value throws and gives 0, and so does a value of another
			// type: a stored Long fails this Integer cast, because there is no widening.
			return (Integer) map.get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static long getLong(Map<String, Object> map, String key) {
		try {
			return (Long) map.get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static float getFloat(Map map, Object key) {
		try {
			return (Float) map.get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return 0f;
		}
	}

	public static double getDouble(Map map, Object key) {
		try {
			return (Double) map.get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return 0.0d;
		}
	}

	public static String getString(Map map, Object key) {
		try {
			// A missing key returns null rather than "", since casting null does not throw; ""
			// comes only from a null map or a value that is not a String.
			return (String) map.get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean getBoolean(Map<String, Object> map, String key) {
		try {
			return (Boolean) map.get(key);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
