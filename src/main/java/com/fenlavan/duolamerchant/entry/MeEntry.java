/*
 * Adds a public balance string and an integer isPermit to the MUser fields.
 */
package com.fenlavan.duolamerchant.entry;

public class MeEntry extends MUser {

    public String balance;

    public int isPermit;

}
