package asum.xframework.tools;

import java.util.ArrayList;

public class ArrayTools<T> {

	// 列表转数组（type不用传，编译器按调用处的T给出空数组，结果即为T[]）
	public T[] list2Array(ArrayList<T> list, T... type) {
		// Null in gives null out, unlike array2List, which always returns a list.
		if (list != null) {
			return list.toArray(type);
		} else {
			return null;
		}
	}

	// 数组转列表
	public ArrayList<T> array2List(T[] array) {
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
