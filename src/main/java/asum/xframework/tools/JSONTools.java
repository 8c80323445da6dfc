/*
 * Static helpers that read string values by key from JSON text and turn JSON text into typed
 * objects or lists. getValueByKey parses the text with org.json and never throws, returning an
 * empty string on any failure. parseObject and parseArray call it once per key to walk down nested
 * objects, then hand the remaining text to fastjson for binding to the given class.
 */
package asum.xframework.tools;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONObject;

public class JSONTools<T> {

	// 根据key获取value，获取失败打印异常
	public static String getValueByKey(String jsonStr, String key) {
		return getValueByKey(jsonStr, key, true);
	}

	// 根据key获取value
	public static String getValueByKey(String jsonStr, String key,
			boolean isPrintError) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// A missing key or unparsable text throws here and ends in the catch below, so callers
			// always get a string back.
			String result = jsonObject.getString(key);
			if (result == null) {
				return "";
			}
			return result;
		} catch (Exception e) {
			if (isPrintError) {
				XLog.e("不包含KEY：" + key);
			}
			return "";
		}
	}

	/**
	 * jsonStr为想要解析的JSON
	 * 如果想要首个对象是泛型T的话，需要写上key的流程
	 */
	public static <T> T parseObject(Class<T> clazz, String jsonStr, String... keys) {
		// json为null时，直接创建泛型T对象
		if (jsonStr == null) {
			try {
				// Needs a public no-argument constructor; if creating the object fails, the error
				// is printed and null is returned.
				return clazz.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		// keys分层解析
		if (keys != null) {
			// Each key narrows the text by one level: with keys "data","user", the text of
			// {"data":{"user":{...}}} becomes the user object. A failed key yields "", which is
			// passed on to the next key and then to the parser.
			for (int i = 0; i < keys.length; i++) {
				jsonStr = getValueByKey(jsonStr, keys[i]);
			}
		}
		return JSON.parseObject(jsonStr, clazz);
	}

	/**
	 * jsonStr为想要解析的JSON
	 * 如果List里面解析出来的内容是泛型T的话，需要写上key的流程
	 */
	public static <T> ArrayList<T> parseArray(Class<T> clazz, String jsonStr, String... keys) {
		// json为null时，直接返回一个空列表
		if (jsonStr == null) {
			return new ArrayList<T>();
		}
		// keys分层解析
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				jsonStr = getValueByKey(jsonStr, keys[i]);
			}
		}
		ArrayList<T> result = (ArrayList<T>) JSON.parseArray(jsonStr, clazz);
		// Replaces a null parse result with an empty list, so callers can iterate the result
		// without a null check.
		if (result == null) {
			result = new ArrayList<T>();
		}
		return result;
	}

}
