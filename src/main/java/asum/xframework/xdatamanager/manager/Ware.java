/*
 * Stores one value under a fixed key in AppPreferences as a fastjson string, and reads it back as
 * the given class. If nothing usable is stored, it falls back to the optional default value.
 */
package asum.xframework.xdatamanager.manager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.regex.Pattern;

import net.grandcentrix.tray.AppPreferences;
import net.grandcentrix.tray.core.ItemNotFoundException;

/**
 * 数据的存储和获取结构
 */
public class Ware<T> {

    private String key;
    private Class<T> valueClass;
    private T defaultValue;
    private AppPreferences preferences;

    public Ware(Context context, String key, Class<T> valueClass) {
        this.key = key;
        this.valueClass = valueClass;
        this.preferences = new AppPreferences(context);
    }

    public Ware(Context context, String key, Class<T> valueClass, T defaultValue) {
        this.key = key;
        this.valueClass = valueClass;
        this.defaultValue = defaultValue;
        this.preferences = new AppPreferences(context);
    }

    public void set(T object) {
        preferences.put(key, JSON.toJSONString(object));
    }

    public T get() {
        T object = null;
        try {
            String json = preferences.getString(key);
            if (json != null) {
                // Text wrapped in square brackets is parsed as a JSON array into a list of
                // valueClass elements and cast to T. For example, "[{"name":"a"}]" with User.class
                // yields a list holding one User.
                if (Pattern.matches("\\[[\\S\\s]*\\]", json)) {
                    object = (T) JSON.parseArray(json, valueClass);
                } else {
                    object = JSON.parseObject(json, valueClass);
                }
            }
        } catch (ItemNotFoundException e) {
            // A missing key is logged only in debug mode; object stays null, so the default is
            // returned.
            if (XDataManager.isDebug) Log.e("XJW", "Ware：本地数据为空");
        }
        // Stored JSON that parses to null also falls back here; without a default value, the
        // caller gets null.
        return object == null ? defaultValue : object;
    }
}
