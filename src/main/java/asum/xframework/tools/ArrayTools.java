package asum.xframework.tools;

import java.util.ArrayList;

public class ArrayTools<T> {

	// 列表转数组
	public T[] array2List(ArrayList<T> list) {
		// Null in gives null out, unlike list2Array, which always returns a list.
		if (list != null) {
			return (T[]) list.toArray();
		} else {
			return null;
		}
	}

	// 数组转列表
	public ArrayList<T> list2Array(T[] array) {
		// Never returns null; a null array yields an empty list.
		ArrayList<T> list = new ArrayList<T>();
		if (array != null) {
			for (T t : array) {
				list.add(t);
			}
		}
		return list;
	}

}
