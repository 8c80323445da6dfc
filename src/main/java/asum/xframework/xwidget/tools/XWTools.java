/*
 * Builds and reads message maps: pack turns XW key/value pairs into a HashMap and can add an int
 * under "type", unpack reads one key, and getType reads "type". Views pass these maps to toMe and
 * toParent.
 */
package asum.xframework.xwidget.tools;

import android.support.annotation.NonNull;

import asum.xframework.xwidget.vo.XW;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class XWTools {
    /**
     * 自动配置type字段
     * @param type 类型
     * @param maps key value
     * @return Map<String,Object>
     */
    public static Map<String,Object> pack(@NonNull int type, final XW... maps){
        final Map<String, Object> stringObjectMap = new HashMap<>();
        if(maps!=null) Observable.fromArray(maps).subscribe(new Observer<XW>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(XW entry) {
                stringObjectMap.put(entry.key, entry.value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
        stringObjectMap.put("type",type);
        return stringObjectMap;
    }

    /**
     * The result has no "type" key, so add one with pack(type, map) before getType reads it.
     */
    public static Map<String,Object> pack(final XW... maps){
        final Map<String, Object> stringObjectMap = new HashMap<>();
        if(maps!=null) Observable.fromArray(maps).subscribe(new Observer<XW>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(XW entry) {
                stringObjectMap.put(entry.key, entry.value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
        return stringObjectMap;
    }

    /**
     * Changes and returns the caller's own map.
     */
    public static Map<String,Object> pack(@NonNull int type, Map<String,Object> map){
        map.put("type",type);
        return map;
    }

    /**
     * Also returns null when the key is absent.
     */
    public static Object unpack(String key, Map<String,Object> map){
        if(map==null|| key==null) return null;
        return map.get(key);
    }

    /**
     * Returns -1 only for a null map; otherwise "type" must hold an Integer, such as the 2 from
     * pack(2, ...).
     */
    public static int getType(Map<String,Object> map){
        if(map!=null){
            return (int)map.get("type");
        }
        return -1;
    }

}
