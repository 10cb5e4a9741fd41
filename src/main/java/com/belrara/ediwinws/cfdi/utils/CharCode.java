/*
 * Reads a Unicode code point from a string. A UTF-16 high/low surrogate pair is joined into one
 * value; otherwise the single char at the index is returned.
 */
package com.belrara.ediwinws.cfdi.utils;

public class CharCode {
	
	protected static final char MIN_HIGH_SURROGATE  = '\uD800';
	protected static final char MAX_HIGH_SURROGATE  = '\uDBFF';
	protected static final char MIN_LOW_SURROGATE   = '\uDC00';
	protected static final char MAX_LOW_SURROGATE   = '\uDFFF';
	protected static final char MIN_SURROGATE       = MIN_HIGH_SURROGATE;
	protected static final char MAX_SURROGATE       = MAX_LOW_SURROGATE;
	protected static final int MIN_SUPPLEMENTARY_CODE_POINT = 0x010000;
	protected static final int MIN_CODE_POINT               = 0x000000;
	protected static final int MAX_CODE_POINT               = 0X10FFFF;
	
	 
	/**
	 * Throws StringIndexOutOfBoundsException when index is negative or not less than the string
	 * length.
	 */
	public static int codePointAt ( String str, int index ){
		 char[] value = str.toCharArray();
		 int count = str.length();
		 if( ( index <0 ) || ( count <= index )){
			 throw new StringIndexOutOfBoundsException(index);
		 }	
		 return codePointAtImpl(value, index, count);
	}
		 
	protected static int codePointAtImpl (char[] a, int index, int limit){
		char c1 = a[index++];
		
		// An unpaired high surrogate, whether it is last or is followed by a non-low char, is
		// returned as is. A low surrogate at index is also returned as is, because the char before
		// it is never examined.
		if(isHighSurrogate(c1) && index < limit){
			char c2 = a[index];
			if(isLowSurrogate(c2)){
				return toCodePoint(c1, c2);
			}
		}
		return c1;
	}
	protected static boolean isHighSurrogate( char ch ){
		return MIN_HIGH_SURROGATE <=ch && ch <= MAX_HIGH_SURROGATE;
	}
	
	protected static boolean isLowSurrogate( char ch ){
		return  MIN_LOW_SURROGATE<=ch && ch <= MAX_LOW_SURROGATE;
	}

    /**
     * Example: high 0xD83D and low 0xDE00 give (0x3D << 10) + 0x200 + 0x10000 = 0x1F600.
     */
    protected static int toCodePoint(char high, char low) {
        // Optimized form of:
        // return ((high - MIN_HIGH_SURROGATE) << 10)
        //         + (low - MIN_LOW_SURROGATE)
        //         + MIN_SUPPLEMENTARY_CODE_POINT;
        return ((high << 10) + low) + (MIN_SUPPLEMENTARY_CODE_POINT
                                       - (MIN_HIGH_SURROGATE << 10)
                                       - MIN_LOW_SURROGATE);
    }
	

	
}
