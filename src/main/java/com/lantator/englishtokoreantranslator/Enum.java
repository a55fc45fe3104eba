/*
 * Two states an entry can have: marked as favorite or not.
 */
package com.lantator.englishtokoreantranslator;

public class Enum {

    public enum Favorite {
        FAVORITE,
        NOTFAVORITE
    }
}
