/*
 * Turns a ByteBuffer's remaining bytes into a String by decoding them as UTF-8.
 */
package garleno.utils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * @description  String处理工具类
 */

public final class StringUtils {
	public static String byteBuffer2String(ByteBuffer buffer) {
		String data = "";
		try {
			Charset charset = Charset.forName("UTF-8");
			CharsetDecoder decoder = charset.newDecoder();
			// Decoding a read-only view leaves the caller's buffer position unchanged; malformed
			// bytes throw, so "" is returned.
			CharBuffer charBuffer = decoder.decode(buffer.asReadOnlyBuffer());
			data = charBuffer.toString();
			return data;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}
}
