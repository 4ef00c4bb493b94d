package org.fenmevex.moml.core.framework;

import java.util.Comparator;

/**
 * Orders numbers inside strings by value, so "file2" sorts before "file10". Both arguments must be
 * Strings; anything else throws ClassCastException.
 */
public final class NaturalOrderComparator implements Comparator {

	// compares chunk by chunk; runs of digits compare by length first, then digit by digit
	private static int compareNatural(final String one, final String two) {
		int ia = 0, ib = 0;
		int result;

		final int aLen = one.length();
		final int bLen = two.length();
		while ((ia < aLen) && (ib < bLen)) {
			final String spanA = nextChunk(one, aLen, ia);
			ia += spanA.length();

			final String spanB = nextChunk(two, bLen, ib);
			ib += spanB.length();

			// Digit runs compare by length first, so leading zeros make a run larger: "010" sorts
			// after "9".
			if (isDigit(spanA.charAt(0)) && isDigit(spanB.charAt(0))) {
				result = spanA.length() - spanB.length();
				if (result == 0) {
					for (int i = 0; i < spanA.length(); i++) {
						result = spanA.charAt(i) - spanB.charAt(i);
						if (result != 0) {
							return result;
						}
					}
				}
			}
			else {
				result = spanA.compareTo(spanB);
			}
			if (result != 0) {
				return result;
			}
		}
		// When all compared chunks are equal, the shorter string comes first: "a" before "a1".
		return aLen - bLen;
	}

	/**
	 * Requires offset < length. Returns the longest run of all digits or all non-digits from
	 * offset, never empty. For example, "a10b" yields "a", "10", "b".
	 */
	private static String nextChunk(final String one, final int length, final int offset) {
		final StringBuilder stringBuilder = new StringBuilder();
		int i = offset;
		final char is = one.charAt(i++);
		stringBuilder.append(is);
		if (isDigit(is)) {
			for (; i < length; i++) {
				final char ic = one.charAt(i);
				if (isDigit(ic) == false) {
					break;
				}
				stringBuilder.append(ic);
			}
		}
		else {
			for (; i < length; i++) {
				final char ic = one.charAt(i);
				if (isDigit(ic) == true) {
					break;
				}
				stringBuilder.append(ic);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Only ASCII 0-9 count as digits; other characters are compared as text.
	 */
	private static boolean isDigit(final char is) {
		return (is >= '0') && (is <= '9');
	}

    @Override
    public final int compare(final Object one, final Object another) {return compareNatural((String) one, (String) another);
        }

}
