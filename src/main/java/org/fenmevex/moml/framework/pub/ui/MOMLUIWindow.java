package org.fenmevex.moml.framework.pub.ui;

public class MOMLUIWindow extends MOMLUIContainer {
}
