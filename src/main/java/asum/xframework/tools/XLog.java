/*
 * Gated logging built on android.util.Log and the Logger library. Every level method prints only
 * when the master switch isPrint and its own level flag are both true. json and ii check only the
 * master switch and go through Logger, whose tag and format come from initialize(), not from TAG.
 * All of the switches are public static fields, so changing one affects logging across the whole
 * app.
 */
package asum.xframework.tools;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * Log工具
 */

public class XLog {

	/**
	 * The base tag for the level methods; changing it at runtime changes the tag on every later
	 * line.
	 */
	public static String TAG = "XJW";
	public static boolean isPrint = true; // 打印总开关
	public static boolean isPrint_v = true;
	public static boolean isPrint_d = true;
	public static boolean isPrint_i = true;
	public static boolean isPrint_w = true;
	public static boolean isPrint_e = true;

	public static void initialize() {
		// The tag here is fixed text, so json and ii keep tagging with "XJW" even after TAG is
		// changed. Each entry shows one stack frame, and one frame is skipped.
		Logger.init("XJW")
				.methodCount(1)
				.methodOffset(1)
				.hideThreadInfo();
	}

	public static void d(String TAG2, String msg) {
		if (isPrint && isPrint_d) {
			// Two-argument calls join the tags with a dash: TAG "XJW" and TAG2 "Net" give
			// "XJW-Net".
			Log.d(TAG + "-" + TAG2, msg);
		}
	}

	public static void d(String msg) {
		if (isPrint && isPrint_d) {
			Log.d(TAG, msg);
		}
	}

	public static void v(String TAG2, String msg) {
		if (isPrint && isPrint_v) {
			Log.v(TAG + "-" + TAG2, msg);
		}
	}

	public static void v(String msg) {
		if (isPrint && isPrint_v) {
			Log.v(TAG, msg);
		}
	}

	public static void w(String TAG2, String msg) {
		if (isPrint && isPrint_w) {
			Log.w(TAG + "-" + TAG2, msg);
		}
	}

	public static void w(String msg) {
		if (isPrint && isPrint_w) {
			Log.w(TAG, msg);
		}
	}

	public static void e(String TAG2, String msg) {
		if (isPrint && isPrint_e) {
			Log.e(TAG + "-" + TAG2, msg);
		}
	}

	public static void e(String msg) {
		if (isPrint && isPrint_e) {
			Log.e(TAG, msg);
		}
	}

	public static void i(String TAG2, String msg) {
		if (isPrint && isPrint_i) {
			Log.i(TAG + "-" + TAG2, msg);
		}
	}

	public static void i(String msg) {
		if (isPrint && isPrint_i) {
			Log.i(TAG, msg);
		}
	}

	/**
	 * Does not check the level flags, so turning off isPrint_i does not silence json or ii.
	 */
	public static void json(String json) {
		if (isPrint) {
			Logger.json(json);
		}
	}

	public static void ii(String msg) {
		if (isPrint) {
			Logger.i(msg);
		}
	}
}
