package org.fenmevex.moml.framework.pub.core;

public class ResourceManager extends org.fenmevex.moml.core.framework.FrameworkCore {
}
