/*
 * Empty abstract Serializable base type; it declares no members, so subclasses supply all state.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public abstract class GengXinJiLu implements Serializable
{
}
