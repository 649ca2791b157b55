/*
 * Callback that receives a PositionEntity once a location has been obtained.
 */
package com.fenlavan.libcore.map;

public interface OnLocationGetListener {
    void onLocationGet(PositionEntity positionEntity);
}
