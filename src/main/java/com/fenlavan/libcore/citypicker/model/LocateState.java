/*
 * Integer codes for the locating, success and failure states of a location lookup, plus a marker
 * annotation.
 */
package com.fenlavan.libcore.citypicker.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    /**
     * SOURCE retention means the annotation is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }

}
