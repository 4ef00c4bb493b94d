package org.fenmevex.moml.core.framework;

public class VersionEntry {
}
