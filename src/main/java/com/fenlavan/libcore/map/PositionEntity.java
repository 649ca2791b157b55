/*
 * Plain holder for a position: coordinates plus province, city, district and address text. The
 * second constructor fills only the coordinates, address and city.
 */
package com.fenlavan.libcore.map;

public class PositionEntity {

    public double latitue;

    public double longitude;

    public String provice;

    public String city;

    public String district;

    public String address;

    public PositionEntity(){

    }

    public PositionEntity(double latitue, double longitude, String address, String city){
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }
}
