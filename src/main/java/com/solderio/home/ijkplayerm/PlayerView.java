/*
 * Empty class with no fields or methods; PlayerActivity1old declares a field of this type.
 */
package com.solderio.home.ijkplayerm;

public class PlayerView {
}
