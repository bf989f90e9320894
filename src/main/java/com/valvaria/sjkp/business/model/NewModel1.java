/*
 * Declared as a field type only; it holds nothing.
 */
package com.valvaria.sjkp.business.model;

public class NewModel1 {
}
