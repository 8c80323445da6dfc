package asum.xframework.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Assets
 */

public class AssetsTools {

	// 读取数据
	public static String parseToString(Context context, String assetsFileName) {
		try {
			// 获得输入流
			InputStream is = context.getAssets().open(assetsFileName);
			// The stream is not closed here; it stays open after reading.
			String result = inputStream2String(is);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when opening or reading threw; callers must handle null.
		return null;
	}

	// 输入流转成String
	private static String inputStream2String(InputStream is) throws IOException {
		StringBuffer sb = new StringBuffer();
		byte[] buffer = new byte[1024 * 4];
		int len = -1;
		while ((len = is.read(buffer)) != -1) {
			// Each chunk is decoded on its own with the default charset, so a multibyte character
			// split across a 4096-byte boundary can come out garbled.
			sb.append(new String(buffer, 0, len));
		}
		return sb.toString();
	}
}
