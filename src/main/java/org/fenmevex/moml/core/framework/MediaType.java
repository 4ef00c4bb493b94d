package org.fenmevex.moml.core.framework;

/**
 * Names accepted by MediaPathProvider.getMediaPaths. valueOf is case-sensitive, so only these
 * lowercase spellings match.
 */
public enum MediaType {
	image, audio, video
}
