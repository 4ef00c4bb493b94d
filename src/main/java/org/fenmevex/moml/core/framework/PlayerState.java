/*
 * Three player states, whose ordinals follow declaration order from MP_INIT to MP_PLAY.
 */
package org.fenmevex.moml.core.framework;

public enum PlayerState	{
	MP_INIT				,
	MP_PAUSE			,
	MP_PLAY				
}
