/*
 * Joins three strings through one StringBuilder.
 */
package app.text;

/**
 * Small string helpers.
 */
public class TextUtil {

    public static String concat(String first, String second, String third) {
        // A null first argument throws; later nulls append "null".
        return new StringBuilder(first).append(second).append(third).toString();
    }
}
