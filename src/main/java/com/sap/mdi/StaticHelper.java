package com.sap.mdi;

/**
  * Class of static attributes and methods that can be called "statically" by any class in the package.
  */
final class StaticHelper
{

	/**
	 * Every member is static, so this class is not meant to be instantiated.
	 */
	protected StaticHelper()
	{
	}

	/**
	 *  Determines whether string <code>contains</code> contains
	 *  only those characters found in the string <code>only</code>
	 *  @param contains the String to test
	 *  @param only list of valid characters
     *  @return true if <code>String</code> contains only the
	 *  characters <code>only</code>
	*/
	static final boolean containsOnly(String contains, String only)
	{

		// A null argument returns false before any other check.
		if (contains == null || only == null)
			return false;

		// An empty string to test returns true even when the allowed set is empty, because this
		// check runs first.
		if (contains.length() == 0)
			return true;

		if (only.length() == 0)
			return false;

		int count = contains.length();
		for (int i=0; i< count;++i)
		{
			// Each character is checked on its own. For example, "0123" against "0123456789"
			// returns true.
			String s = contains.substring(i,i+1);

			if ((only.indexOf(s) == -1))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Extracts a <code>String</code> from the data buffer.
	 * @param line input data
	 * @param startIndex offset
	 * @param length length
	 * @return the trimmed substring, or an empty string if
	 * <code>startIndex</code> lies beyond the end of <code>line</code>
	 */
	static final String extractSubstring(String line, int startIndex, int length)
	{
		// A start equal to the length also returns "", through the empty substring below. A
		// negative start throws StringIndexOutOfBoundsException.
		if (line.length() < startIndex)
			return "";

		// The end is clamped to the line length. For example, "AB  CD  " with start 2 and length
		// 10 returns "CD". A very large length can overflow the sum and make substring throw.
		return line.substring(startIndex, Math.min(startIndex + length, line.length())).trim();
	}

	/**
	 * Removes all leading occurrences of <code>leadingChar</code>
	 * from <code>value</code>.
	 * @param value search string
	 * @param leadingChar character to remove
	 * @return <code>value</code> without leading <code>leadingChar</code>s
	 */
	static final String removeLeadingChar(String value, char leadingChar)
	{
		int index = 0;

		int count = value.length();
		for (index = 0; index < count; ++index)
		{
			// For example, "000123" with '0' returns "123". A value made only of that character
			// returns "".
			if (value.charAt(index) != leadingChar)
			{
				break;
			}
		}
		return value.substring(index);
	}

	/**
	 * Create a new <code>String</code> that consists of
	 * <code>value</code> repeated <code>count</code> times.
	 * @param value string to repeat
	 * @param count number of time to repeat
	 * @return the repeated string, or <code>null</code> if value is <code>null</code>
	 */
	static final String repeat(String value, int count)
	{

		// A null value returns null. A count of zero returns "". A negative count throws when the
		// buffer is created with a negative capacity.
		if (value == null)
		{
			return null;
		}
		StringBuffer result = new StringBuffer(count * value.length());
		for (int i=0; i< count;++i)
		{
			result.append(value);
		}
		return result.toString();
	}

    // big-endian conversion of at most the first four bytes
    static final int toInt(byte[] buff)
    {

        int n = 0;
        // Bytes after the fourth are ignored, and an empty array gives 0.
        int len = (buff.length <= 4) ? buff.length : 4;
        for (int i=0; i< len;++i)
            n = (n << 8) | (buff[i] & 0xff);
        return n;

    }

}
