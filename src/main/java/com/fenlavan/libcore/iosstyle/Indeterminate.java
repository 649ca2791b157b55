/*
 * Contract for progress indicators whose animation speed is set by a float.
 */
package com.fenlavan.libcore.iosstyle;

public interface Indeterminate {
    void setAnimationSpeed(float speed);
}
