/*
 * Converts between non-negative ints and strings over a 62-letter alphabet in which a letter's
 * index is its digit value. For example, fromBase10(62) appends 'a' (62 % 62 = 0) and then 'b' (1)
 * and reverses them to "ba"; toBase10("ba") gives 1 * 62 + 0 = 62.
 */
package com.eltatra.api.urls;

/**
 * Base62 encoding
 * <p/>
 * Supports encoding of Integer to Base62 and vice-a-versa
 */
public class Base62 {
  public static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
  public static final int BASE = ALPHABET.length();

  private Base62() {
  }

  public static int toBase10(String str) {
    return toBase10((new StringBuilder(str)).reverse().toString().toCharArray());
  }

  private static int toBase10(char[] reversedStr) {
    int base10 = 0;

    // Index i of the reversed array is the power of BASE for that letter, so the last input letter
    // is weighted by 62^0.
    for (int i = reversedStr.length - 1; i >= 0; i--) {
      base10 += toBase10(ALPHABET.indexOf(reversedStr[i]), i);
    }

    return base10;
  }

  private static int toBase10(int num, int exp) {
    return (num * (int) Math.pow(BASE, exp));
  }

  public static String fromBase10(int num) {
    StringBuilder base62 = new StringBuilder("");

    // An input of 0 or below skips the loop and gives an empty string.
    while (num > 0) {
      num = fromBase10(num, base62);
    }

    // Digits are appended least significant first, so the builder is reversed.
    return base62.reverse().toString();
  }

  private static int fromBase10(int num, StringBuilder base62) {
    base62.append(ALPHABET.charAt((num%BASE)));
    num /= BASE;

    return num;
  }

}
