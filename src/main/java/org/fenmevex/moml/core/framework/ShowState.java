package org.fenmevex.moml.core.framework;

public enum ShowState {
}
