/*
 * Declares no fields or methods; the type itself is its only content.
 */
package com.fenlavan.duolamerchant.evenbusinter;

public class FinanicialEvent {
}
