package org.fenmevex.moml.core.framework;

public interface ValueSource {
}
