/*
 * Declares a public class with no fields and no methods.
 */
package com.solderio.home.adapter;

public class AmsTotalDetailsAdapter2 {
}
