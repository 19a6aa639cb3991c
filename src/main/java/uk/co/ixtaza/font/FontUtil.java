/*
 * Declares an empty package-private class with no members.
 */
package uk.co.ixtaza.font;

class FontUtil {
}
