/*
 * Stand-in for grandcentrix tray's app-wide preference store, kept in SharedPreferences.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("tray", Context.MODE_PRIVATE);
    }

    /**
     * Values stay in this process's SharedPreferences, not tray's ContentProvider store, so other
     * processes can't read them.
     */
    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) throws ItemNotFoundException {
        if (!preferences.contains(key)) throw new ItemNotFoundException("no item for key " + key);
        return preferences.getString(key, null);
    }
}
