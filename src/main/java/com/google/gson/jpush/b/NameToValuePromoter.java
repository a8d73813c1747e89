/*
 * Changes the reader's peeked state in place. An h reader delegates to its own o method. Any other
 * reader has its peeked code remapped: 13 to 9, 12 to 8 and 14 to 10. Every other code raises an
 * IllegalStateException whose message joins the static strings with reader details.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u;

final class NameToValuePromoter extends u {
	private static final String[] strings;

	static {
		// Each character is XORed with a key chosen by its position modulo 5, and the results are
		// interned into strings for the error message.
		String[] encoded = { "", "", "", "" };
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 27;
					break;
				case 1:
					key = 32;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 44;
				}
				chars[i] = (char) (key ^ chars[i]);
			}
			strings[n] = new String(chars).intern();
		}
	}

	@Override
	public final void a(a reader) {
		if ((reader instanceof h)) {
			((h) reader).o();
			return;
		}
		// Re-labels a peeked name token as the matching value token
		int peeked = reader.i;
		// A zero in reader.i means no code is held yet, so access$5100 is called to obtain one
		// before the mapping.
		if (peeked == 0) {
			peeked = a.access$5100(reader);
		}
		if (peeked == 13) {
			reader.i = 9;
			return;
		}
		if (peeked == 12) {
			reader.i = 8;
			return;
		}
		if (peeked != 14) {
			// The message concatenates strings[2], strings[0], strings[1] and strings[3], in that
			// order, around the values of reader.f, access$5200, reader.u and reader.q.
			throw new IllegalStateException(strings[2] + reader.f()
					+ strings[0] + a.access$5200(reader)
					+ strings[1] + reader.u()
					+ strings[3] + reader.q());
		}
		reader.i = 10;
	}
}
