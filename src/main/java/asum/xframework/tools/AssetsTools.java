package asum.xframework.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Assets
 */

public class AssetsTools {

	// 读取数据
	public static String parseToString(Context context, String assetsFileName) {
		// 获得输入流，读完即关闭
		try (InputStream is = context.getAssets().open(assetsFileName)) {
			return inputStream2String(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when opening or reading threw; callers must handle null.
		return null;
	}

	// 输入流转成String
	private static String inputStream2String(InputStream is) throws IOException {
		StringBuffer sb = new StringBuffer();
		// The reader decodes UTF-8 across chunks, so a multibyte character split between two reads
		// stays whole.
		InputStreamReader reader = new InputStreamReader(is, "UTF-8");
		char[] buffer = new char[1024 * 4];
		int len = -1;
		while ((len = reader.read(buffer)) != -1) {
			sb.append(buffer, 0, len);
		}
		return sb.toString();
	}
}
